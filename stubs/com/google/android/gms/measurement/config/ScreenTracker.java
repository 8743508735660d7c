/*
 * Stand-in for Google Play Services internals: ScreenTracker (same as measurement.new_.Lpt7:
 * putScreenParams(ScreenInfo,Bundle,boolean) same as static Lpt7.instanceof__5(LPt4,Bundle,boolean);
 * currentScreen same as Lpt7.while_(). present ScreenViewTask is its runnable; present config.COm2 calls
 * Lpt7.instanceof__10(String, LPt4)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

import android.os.Bundle;

public class ScreenTracker {
    public ScreenInfo currentScreen;

    public ScreenTracker.Cfg getConfig() {
        return null;
    }

    public ScreenTracker.AppInfo getAppInfo() {
        return null;
    }

    public void finishScreen(ScreenInfo p0, boolean p1) {
    }

    public static void putScreenParams(ScreenInfo p0, Bundle p1, boolean p2) {
    }

    public ScreenTracker.Timer getEngagementTimer() {
        return null;
    }

    public ScreenTracker.Utils getUtils() {
        return null;
    }

    public ScreenTracker.EventLogger getEventLogger() {
        return null;
    }

    public ScreenTracker.Client getServiceClient() {
        return null;
    }

    public static class Cfg {
        public boolean isEngagementEnabled(String p0) {
            return false;
        }
    }

    public static class AppInfo {
        public String getAppId() {
            return null;
        }
    }

    public static class Timer {
        public long getElapsedTime() {
            return 0;
        }
    }

    public static class Utils {
        public void putEngagementTime(Bundle p0, long p1) {
        }
    }

    public static class EventLogger {
        public void logEvent(String p0, String p1, Bundle p2) {
        }
    }

    public static class Client {
        public void setCurrentScreen(ScreenInfo p0) {
        }
    }
}
