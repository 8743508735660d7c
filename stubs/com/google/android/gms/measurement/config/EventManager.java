/*
 * Stand-in for Google Play Services internals: EventManager (same as measurement.new_.pRn (service-side
 * IMeasurementService implementation); its fields appMeasurement and worker are both pRn.new__2 (CoM7):
 * present ConditionalEventTask same as present new_.LpT9 (getDeviceInfo()=catch_(),
 * handleConditionalEvent(EventParcel,UPP)=instanceof__19(com6,com3)); present ServiceTask same as present
 * new_.COM4 (prepare()=catch_(), handle(EventParcel)=instanceof__18(com6))). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class EventManager {
    public AppMeasurementImpl appMeasurement;

    public EventManager.Worker worker;

    public static class Worker {
        public void prepare() {
        }

        public void handle(EventParcel p0) {
        }
    }
}
