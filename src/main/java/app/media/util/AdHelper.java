/*
 * Starts ad loads without waiting for them: a banner goes through the media picker's AdRequests,
 * while an interstitial is built and requested here.
 */
package app.media.util;

import android.content.Context;

import com.galvolix.mediapicker.util.AdRequests;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the converter's ads; the listener hears whether one came.
 */
public class AdHelper {

    public static void loadBanner(AdView adView, AdListener listener) {
        AdRequests.loadAd(adView, listener);
    }

    /**
     * Returns the interstitial before it has loaded, so the caller keeps it and shows it only once
     * the listener reports a load.
     */
    public static InterstitialAd loadInterstitial(Context context, String adUnitId, AdListener listener) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(listener);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }
}
