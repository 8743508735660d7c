/*
 * Stores an echo's delay, decay and the unit the delay was given in, taken from JSON or a Parcel,
 * and exposes the delay in either milliseconds or seconds. After the base fields, the parcel order
 * is delay, decay, delayUnit, and both the constructor and writeToParcel must keep to it.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

public class EchoEffect extends AudioEffect {

    private String delayUnit;
    private float delay;
    private float decay;

    public EchoEffect() {
    }

    protected EchoEffect(Parcel in) {
        super(in);
        delay = in.readFloat();
        decay = in.readFloat();
        delayUnit = in.readString();
    }

    /**
     * Only the unit text "seconds", in any case, counts as seconds; any other unit, including
     * null, is taken as milliseconds. Example: 0.5 with "seconds" gives 500, while 250 with "ms"
     * stays 250.
     */
    public float getDelayMillis() {
        if ("seconds".equalsIgnoreCase(delayUnit))
            return delay * 1000;     // return as ms
        return delay;
    }

    // Return as seconds
    public float getDelaySeconds() {
        // Applies the same unit rule in reverse: 250 in milliseconds gives 0.25.
        if ("seconds".equalsIgnoreCase(delayUnit))
            return delay;
        return delay / 1000;    // return as sec
    }

    @Override
    public String getName() {
        return "Echo";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_echo);
    }

    /**
     * A missing key leaves all three fields unchanged.
     */
    @Override
    protected void loadFromJson(JSONObject json) {
        float delay;
        float decay;
        String delayUnit;
        try {
            delay = (float) json.getDouble("delay");
            decay = (float) json.getDouble("decay");
            delayUnit = json.getString("delay_unit");
        } catch (JSONException ignore) {
            return;
        }

        this.delay = delay;
        this.decay = decay;
        this.delayUnit = delayUnit;
    }

    public float getDecay() {
        return decay;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(delay);
        out.writeFloat(decay);
        out.writeString(delayUnit);
    }

    public static final Creator<EchoEffect> CREATOR = new Creator<EchoEffect>() {
        @Override
        public EchoEffect createFromParcel(Parcel in) {
            return new EchoEffect(in);
        }

        @Override
        public EchoEffect[] newArray(int size) {
            return new EchoEffect[size];
        }
    };
}
