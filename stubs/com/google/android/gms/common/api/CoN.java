/*
 * Stand-in for Google Play Services internals: common.api.CoN, the connection callbacks
 * (ConnectionCallbacks) handed to client builders. Plain, compiles only.
 */
package com.google.android.gms.common.api;

public interface CoN {
}
