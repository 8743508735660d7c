/*
 * Stand-in for Google Play Services internals: common.api.Lpt9, a call's result (Result);
 * instanceof__2 is getStatus. Plain, compiles only.
 */
package com.google.android.gms.common.api;

public interface Lpt9 {
    Status instanceof__2();
}
