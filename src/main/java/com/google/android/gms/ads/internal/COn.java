/*
 * Stateless qk handler, shared through the static instanceof__2 field, that reads a JSONObject
 * response, stores its settings string when the response is marked successful, and always returns
 * vk.instanceof__3(null).
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.vk;

import org.json.JSONException;
import org.json.JSONObject;

final class COn implements qk {
    static final qk instanceof__2 = new COn();

    private COn() { }

    @Override
    public final hl instanceof__2(Object response) throws JSONException {
        // Any argument that is not a JSONObject fails here with ClassCastException.
        JSONObject json = (JSONObject) response;
        // optBoolean yields false for a missing or non-boolean key, so such responses leave
        // settings untouched.
        if (json.optBoolean("isSuccessful", false)) {
            // A successful response without appSettingsJson makes getString throw JSONException to
            // the caller.
            String settings = json.getString("appSettingsJson");
            zzbv.zzlj().abstract_().new__5(settings);
        }
        return vk.instanceof__3(null);
    }
}
