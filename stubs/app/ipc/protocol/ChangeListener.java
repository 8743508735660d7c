/*
 * Stand-in for Google Play Services internals: ChangeListener, told by SettingsObserver when the
 * Gservices settings change. Plain, compiles only.
 */
package app.ipc.protocol;

interface ChangeListener {
    void onChanged();
}
