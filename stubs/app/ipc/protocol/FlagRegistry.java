/*
 * Stand-in for Google Play Services internals: FlagRegistry, the registry a Phenotype flag belongs to.
 * Plain, compiles only.
 */
package app.ipc.protocol;

class FlagRegistry {
}
