/*
 * Stand-in for an internal type of the Google Mobile Ads SDK (internal.ads.CoM8, obfuscated; only named as a type): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.internal.ads;

public class CoM8 {
}
