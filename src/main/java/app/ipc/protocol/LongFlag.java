/*
 * Flag that holds a Long value. parseValue accepts a Long as is or parses a decimal String. Any
 * other input, or a string that doesn't parse, is logged as an error and gives null.
 */
package app.ipc.protocol;

import android.util.Log;

final class LongFlag extends FlagBase {
   LongFlag(FlagRegistry flagRegistry, String name, Long defaultValue) {
      super(flagRegistry, name, defaultValue);
   }

   @Override
   final Long parseValue(Object input) {
      Long value = null;
      if (input instanceof Long) {
         value = (Long) input;
      } else if (input instanceof String) {
         try {
            value = Long.parseLong((String) input);
         } catch (NumberFormatException ex) {
            // Ignore, handled below.
         }
      }
      if (value != null) {
         return value;
      }

      String flagName = super.getFlagName();
      String valueStr = String.valueOf(input);
      // Initial capacity 25 covers the fixed text: 23 characters of "Invalid long value for " plus
      // 2 for ": ".
      Log.e("PhenotypeFlag", new StringBuilder(25 + String.valueOf(flagName).length() + String.valueOf(
         valueStr).length()).append("Invalid long value for ").append(flagName).append(": ").append(valueStr).toString());
      return null;
   }
}
