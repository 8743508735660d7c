/*
 * Converts a flag's stored value to an Integer for FlagBase through fromObject. It accepts an
 * Integer, a Long or a numeric string and logs anything else.
 */
package app.ipc.protocol;

import android.util.Log;

final class IntegerFlag extends FlagBase {
    IntegerFlag(FlagRegistry flagRegistry, String str, Integer num) {
        super(flagRegistry, str, num);
    }

    private final Integer parseIntValue(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            // Narrowing keeps only the low 32 bits, so 4294967297L becomes 1.
            return Integer.valueOf(((Long) obj).intValue());
        }
        if (obj instanceof String) {
            try {
                return Integer.valueOf(Integer.parseInt((String) obj));
            } catch (NumberFormatException ignored) {
            }
        }
        // This point is reached for other types, for null and for strings parseInt rejects, such
        // as "12a", and the result is null.
        String name = super.getName();
        String valueOf = String.valueOf(obj);
        int length = String.valueOf(name).length();
        // The 24 reserves room for the fixed text "Invalid int value for " and ": ".
        Log.e("PhenotypeFlag", new StringBuilder(24 + length + valueOf.length())
                .append("Invalid int value for ").append(name).append(": ").append(valueOf).toString());
        return null;
    }

    @Override
    final Object fromObject(Object obj) {
        return parseIntValue(obj);
    }
}
