/*
 * Runnable that sends one user attribute, or a removal, to the bound measurement service through
 * its ServiceClient, then disconnects.
 */
package com.google.android.gms.measurement.config;

final class UserAttributeTask implements Runnable {
    private final ServiceClient client;
    private final boolean removeValue;
    private final UserAttributeParcel attribute;
    private final UserPropertyParcel userProperty;

    UserAttributeTask(ServiceClient client, boolean removeValue, UserAttributeParcel attribute, UserPropertyParcel userProperty) {
        this.client = client;
        this.removeValue = removeValue;
        this.attribute = attribute;
        this.userProperty = userProperty;
    }

    @Override
    public final void run() {
        UserAttributeParcel userAttributeParcel;
        IMeasurementService iMeasurementService = client.service;
        // With no bound service, the data is dropped after logging, and disconnect is not called
        // on this path.
        if (iMeasurementService == null) {
            client.getLoggerComponent().getErrorLogger().log("Discarding data. Failed to set user attribute");
            return;
        }
        // When removeValue is true, a null attribute is sent in place of the stored one.
        if (removeValue) {
            userAttributeParcel = null;
        } else {
            userAttributeParcel = attribute;
        }
        client.sendUserProperty(iMeasurementService, userAttributeParcel, userProperty);
        client.disconnect();
    }
}
