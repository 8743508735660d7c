/*
 * Stand-in for Google Play Services internals: CoM7 (service-side engine; same as
 * config.EventManager.appMeasurement/.worker (catch_() = getDeviceInfo()/prepare(); instanceof__17..24,
 * break__3 numbered on one class)). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import java.util.List;
import java.util.Map;

/**
 * Every method here is empty or returns null and ignores its arguments, so no measurement work is
 * done.
 */
public class CoM7 {
    public void catch_() {
    }

    public void break__3(com3 p0) {
    }

    public void instanceof__17(com3 p0) {
    }

    public void instanceof__19(com6 p0, com3 p1) {
    }

    public void instanceof__18(com6 p0) {
    }

    public COm4 public_() {
        return null;
    }

    public void instanceof__24(String p0, int p1, Throwable p2, byte[] p3, Map<String,List<String>> p4) {
    }

    public aux for_() {
        return null;
    }

    public COm1 boolean_(com3 p0) {
        return null;
    }

    public nuL strictfp_() {
        return null;
    }

    public com1 this_() {
        return null;
    }

    public void instanceof__21(nUl p0, com3 p1) {
    }

    public void instanceof__22(nUl p0, String p1) {
    }

    public cOM6 implements_() {
        return null;
    }

    public cOm7 const_() {
        return null;
    }

    public void instanceof__23(Runnable p0) {
    }

    public void extends_() {
    }
}
