/*
 * Stand-in for Google Play Services internals: coN (ActivityLifecycleCallbacks registered by COm4
 * (ctor(cOm4))). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every lifecycle callback is empty, and the cOm4 passed to the constructor is dropped.
 */
public class coN implements Application.ActivityLifecycleCallbacks {
    public coN(cOm4 p0) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
