/*
 * Stand-in for Google Play Services internals: ClientHolder (same as measurement.new_.LPt5
 * (ServiceConnection holding the client: LPt5.break__2 = nul)). Plain, compiles only.
 */
package com.google.android.gms.measurement.config;

public class ClientHolder {
    public ServiceClient client;
}
