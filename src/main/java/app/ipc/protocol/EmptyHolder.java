/*
 * Declares an empty, final, package-private class with no members.
 */
package app.ipc.protocol;

final class EmptyHolder {
}
