/*
 * Final class with no members; it provides only its type.
 */
package app.ipc.protocol;

final class Sentinel {
}
