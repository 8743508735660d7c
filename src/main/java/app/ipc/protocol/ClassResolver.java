/*
 * Contract that looks up a Source schema for a class and reports whether a class is supported.
 */
package app.ipc.protocol;

interface ClassResolver {
    Source getSchema(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
