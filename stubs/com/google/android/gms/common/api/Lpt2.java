/*
 * Stand-in for Google Play Services internals: common.api.Lpt2, the connection-failed listener
 * (OnConnectionFailedListener) handed to client builders. Plain, compiles only.
 */
package com.google.android.gms.common.api;

public interface Lpt2 {
}
