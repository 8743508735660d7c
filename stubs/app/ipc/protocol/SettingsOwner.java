/*
 * Stand-in for Google Play Services internals: SettingsOwner, the owner handed to SettingsObserver2.
 * Plain, compiles only.
 */
package app.ipc.protocol;

class SettingsOwner {
}
