/*
 * Runnable that, when run, applies a fixed enabled or disabled collection setting to the settings
 * object held by its SettingsHolder.
 */
package com.google.android.gms.measurement.config;

final class CollectionToggle implements Runnable {
    private final SettingsHolder holder;
    private final boolean enabled;

    CollectionToggle(SettingsHolder holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        holder.settings.setCollectionEnabled(enabled);
    }
}
