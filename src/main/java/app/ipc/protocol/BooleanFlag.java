/*
 * Converts a raw flag value to a Boolean, accepting Boolean objects as they are and strings that
 * match the true or the false pattern.
 */
package app.ipc.protocol;

import android.util.Log;

final class BooleanFlag extends FlagBase
{
    BooleanFlag(FlagRegistry registry, String name, Boolean defaultValue)
    {
        super(registry, name, defaultValue);
    }

    @Override
    final Object parseBoolean(Object object)
    {
        // A string that matches neither pattern, or any other type such as an Integer 1, falls
        // through to the error log.
        if ((object instanceof Boolean))
            return (Boolean)object;
        if ((object instanceof String))
        {
            String str = (String)object;
            if (GservicesFlags.TRUE_PATTERN.matcher(str).matches())
                return Boolean.valueOf(true);
            if (GservicesFlags.FALSE_PATTERN.matcher(str).matches())
                return Boolean.valueOf(false);
        }
        String name = super.getName();
        String value = String.valueOf(object);
        Log.e("PhenotypeFlag", "Invalid boolean value for " + name + ": " + value);
        // Null marks the value as unparseable; the logged line names the flag and the rejected
        // value.
        return null;
    }
}
