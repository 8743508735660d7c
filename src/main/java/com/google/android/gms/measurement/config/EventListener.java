/*
 * Callback receiving one event's origin, name, parameters and timestamp.
 */
package com.google.android.gms.measurement.config;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
