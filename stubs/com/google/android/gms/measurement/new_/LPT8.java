/*
 * Stand-in for Google Play Services internals: LPT8 (owner interface implemented by present COm4 and CoM8
 * (5 methods from their @Override list) same as config.Component/TaskHost). Plain, compiles only.
 */
package com.google.android.gms.measurement.new_;

import android.content.Context;

public interface LPT8 {
    lPT6 new__2();

    lpT6 instanceof__2();

    Context getContext();

    com.google.android.gms.common.util.LpT3 break__2();

    com1 this_();
}
