/*
 * Stand-in for Google Play Services internals: Prn is the obfuscated name of AbstractSafeParcelable.
 */
package com.google.android.gms.common.internal.safeparcel;

public abstract class Prn extends AbstractSafeParcelable {
}
