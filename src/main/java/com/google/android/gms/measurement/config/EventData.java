/*
 * Immutable record of a named value with its origin, app id and timestamp. The constructor rejects
 * an empty name or app id and a null value; origin is not checked.
 */
package com.google.android.gms.measurement.config;

import com.google.android.gms.common.internal.Preconditions;

final class EventData {
    final String name;
    final String origin;
    final String appId;
    final long timestamp;
    final Object value;

    EventData(String name, String origin, String appId, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.timestamp = timestamp;
        this.value = value;
    }
}
