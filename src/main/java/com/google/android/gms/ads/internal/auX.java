/*
 * Holds values taken from one ad request: the constructor keeps a string, instanceof__3 reads the
 * request and its AdMobAdapter extras, and the getters return what was stored. Until instanceof__3
 * runs, the fields it sets stay null and the map stays empty.
 */
package com.google.android.gms.ads.internal;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.coM6;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qr0;

import java.util.Map;
import java.util.TreeMap;

final class auX {
    private String break__2;
    private final String instanceof__2;
    /**
     * TreeMap keeps keys sorted; a later put under the same key replaces the earlier value, and
     * this_() hands out this same map object.
     */
    private final Map<String, String> new__2 = new TreeMap();
    private String this_;

    public auX(String value) {
        this.instanceof__2 = value;
    }

    public final String instanceof__2() {
        return this.break__2;
    }

    public final String break__2() {
        return this.instanceof__2;
    }

    public final void instanceof__3(qr0 request, nk versionInfo) {
        this.break__2 = request.strictfp_.new__2;
        Bundle bundle = request.interface_;
        // Extras are looked up under the adapter's fully qualified class name; a null bundle or a
        // missing entry leaves this_ and the map unchanged.
        Bundle adapterExtras = bundle != null ? bundle.getBundle(AdMobAdapter.class.getName()) : null;
        if (adapterExtras != null) {
            String configuredKey = js0.boolean_().instanceof__2(coM6.T0);
            // The configured key is kept apart; "csa_" keys are collected without their prefix.
            for (String key : adapterExtras.keySet()) {
                if (configuredKey.equals(key)) {
                    this.this_ = adapterExtras.getString(key);
                } else if (key.startsWith("csa_")) {
                    // substring(4) drops the four-character prefix, so csa_pubId is stored as
                    // pubId; a csa_ key that equals the configured key goes only to this_.
                    this.new__2.put(key.substring(4), adapterExtras.getString(key));
                }
            }
            // Put after the loop, so it replaces any value from a csa_SDKVersion extra; nothing is
            // added when there are no adapter extras.
            this.new__2.put("SDKVersion", versionInfo.new__2);
        }
    }

    public final String new__2() {
        return this.this_;
    }

    public final Map<String, String> this_() {
        return this.new__2;
    }
}
