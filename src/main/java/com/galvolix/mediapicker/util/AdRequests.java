package com.galvolix.mediapicker.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdRequests {

    /**
     * Loads a default request into the banner; the listener hears how it went.
     */
    public static void loadAd(AdView adView, AdListener listener) {
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
