/*
 * Stand-in for Google Play Services internals: AppMeasurementImpl (same as measurement.config.ServiceHost
 * same as present measurement.new_.COm4 (measurement root that owns the components;
 * registerComponent/incrementReadyComponents = COm4.instanceof__6/default_; getScheduler = instanceof__2();
 * getContext; …). Also the type behind
 * EventManager/IdleMonitor/InstallReferrerReporter/MeasurementEngine.appMeasurement). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class AppMeasurementImpl {
    public AppMeasurementImpl.ConfigFetcher getConfigSource() {
        return null;
    }

    public Object getDeviceInfo() {
        return null;
    }

    public AppMeasurementImpl.ConfigStore getConfigStore() {
        return null;
    }

    public InstallReferrerReporter getEventStore() {
        return null;
    }

    public void checkReady() {
    }

    public Context getContext() {
        return null;
    }

    public void registerComponent(InitGuard p0) {
    }

    public void incrementReadyComponents() {
    }

    public AppMeasurementImpl.ActivityTracker getActivityTracker() {
        return null;
    }

    public AppMeasurementImpl.UploadController getUploadController() {
        return null;
    }

    public void handleConditionalEvent(EventParcel p0, UserPropertyParcel p1) {
    }

    public String getAppId() {
        return null;
    }

    public Scheduler getScheduler() {
        return null;
    }

    public boolean isCollectionDisabled() {
        return false;
    }

    public static class ConfigFetcher {
        public void fetchConfig(AtomicReference p0, String p1, String p2, String p3, boolean p4) {
        }
    }

    public static class ConfigStore {
        public Object queryConditionalProperty(String p0, String p1, String p2) {
            return null;
        }

        public byte[] getEventBytes(String p0) {
            return null;
        }

        public Object getConditionalEventList(String p0, String p1, String p2) {
            return null;
        }
    }

    public static class ActivityTracker {
        public void onActivityStopped() {
        }
    }

    public static class UploadController {
        public void onIdle() {
        }
    }
}
