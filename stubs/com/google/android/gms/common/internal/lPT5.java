/*
 * Stand-in for Google Play Services internals: lPT5, the client settings (ClientSettings) handed to
 * client builders. Plain, compiles only.
 */
package com.google.android.gms.common.internal;

public class lPT5 {
}
