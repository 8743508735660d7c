/*
 * Stand-in for Google Play Services internals: FlagBase, the Phenotype flag base. Its subclasses
 * override different names for the value conversion (parseBoolean, fromObject, parseValue) and read
 * the name as getName or getFlagName, so all are here. Plain, compiles only.
 */
package app.ipc.protocol;

public abstract class FlagBase {
    FlagBase(FlagRegistry registry, String name, Object defaultValue) {
    }

    static void update() {
    }

    String getName() {
        return null;
    }

    String getFlagName() {
        return null;
    }

    Object parseBoolean(Object value) {
        return null;
    }

    Object fromObject(Object value) {
        return null;
    }

    Object parseValue(Object value) {
        return null;
    }

    public static void init(android.content.Context context) {
    }
}
