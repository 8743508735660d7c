/*
 * Callback receiving an event name, origin, extras bundle and creation timestamp.
 */
package com.google.android.gms.measurement.new_;

import android.os.Bundle;

public interface CoM6 {
    void instanceof__2(String name, String origin, Bundle extras, long creationTimestamp);
}
