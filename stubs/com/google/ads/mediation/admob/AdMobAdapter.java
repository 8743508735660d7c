/*
 * Stand-in for the Google Mobile Ads SDK's AdMobAdapter (its class name keys the adapter extras): a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
