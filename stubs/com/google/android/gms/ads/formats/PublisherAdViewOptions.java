/*
 * Stand-in for the Google Mobile Ads SDK's PublisherAdViewOptions: a plain stand-in that only lets the first commit's
 * AdMob internals compile (they are never run; ads load nothing).
 */
package com.google.android.gms.ads.formats;

public class PublisherAdViewOptions {
}
