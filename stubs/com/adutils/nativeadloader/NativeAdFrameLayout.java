/*
 * Stand-in for com.adutils.nativeadloader.NativeAdFrameLayout (a native-ad loader view over the Google Mobile
 * Ads SDK). Ads are not rebuilt: loading reports that no ad is available.
 */
package com.adutils.nativeadloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdFrameLayout extends FrameLayout {

    public interface AdLoadListener {
        void onAdFailedToLoad(int errorCode);

        void onAdLoaded(UnifiedNativeAd ad);
    }

    public NativeAdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String adUnitId, AdLoadListener listener) {
        if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public void destroy() {
        removeAllViews();
    }
}
