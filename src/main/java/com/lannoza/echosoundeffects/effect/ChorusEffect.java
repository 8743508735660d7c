/*
 * Holds the chorus parameters of an audio effect: loadFromJson fills delay, rate, depth and decay,
 * plus the delay and rate unit strings, and the getters hand them to callers. The object also
 * travels through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order after the superclass's own data, and CREATOR rebuilds instances from it.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合唱效果
 */
public class ChorusEffect extends AudioEffect {
    @Override
    public String getName() {
        return "Chorus";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null) {
            return this.getName();
        }
        return context.getString(R.string.audeffect_chorus);
    }

    /**
     * Values are kept as read from JSON. Only getDelay interprets delay through delayUnit;
     * rateUnit is stored and parceled, but getRate does not apply it.
     */
    private float delay;
    private String delayUnit;
    private float rate;
    private String rateUnit;
    private float depth;
    private float decay;

    /**
     * 获取延时
     */
    public float getDelay() {
        // A unit of "seconds", in any letter case, is scaled by 1000, so 0.02 becomes 20. Any
        // other unit string, or null, returns the stored value unchanged.
        if ("seconds".equalsIgnoreCase(this.delayUnit)) {
            return this.delay * 1000.0f;
        }
        return this.delay;
    }

    /**
     * 获取频率
     */
    public float getRate() {
        return rate;
    }

    /**
     * 获取深度
     */
    public float getDepth() {
        return depth;
    }

    /**
     * 获取衰变
     */
    public float getDecay() {
        return decay;
    }


    @Override
    protected void loadFromJson(JSONObject jsonObject) {
        float delay;
        float rate;
        float decay;
        float depth;
        String delayUnit;
        String rateUnit;

        // Values go into locals first, so one missing or non-numeric key returns early and leaves
        // every field at its previous value instead of half-updating the effect.
        try {
            delay = (float) jsonObject.getDouble("delay");
            rate = (float) jsonObject.getDouble("rate");
            decay = (float) jsonObject.getDouble("decay");
            depth = (float) jsonObject.getDouble("depth");
            delayUnit = jsonObject.getString("delay_unit");
            rateUnit = jsonObject.getString("rate_unit");
        } catch (JSONException exception) {
            return;
        }

        this.delay = delay;
        this.rate = rate;
        this.decay = decay;
        this.depth = depth;
        this.delayUnit = delayUnit;
        this.rateUnit = rateUnit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The two strings go first, then the four floats, matching the read order in the Parcel
        // constructor.
        dest.writeString(this.delayUnit);
        dest.writeString(this.rateUnit);
        dest.writeFloat(this.delay);
        dest.writeFloat(this.rate);
        dest.writeFloat(this.decay);
        dest.writeFloat(this.depth);
    }

    public ChorusEffect() {
    }

    protected ChorusEffect(Parcel in) {
        super(in);
        this.delayUnit = in.readString();
        this.rateUnit = in.readString();
        this.delay = in.readFloat();
        this.rate = in.readFloat();
        this.decay = in.readFloat();
        this.depth = in.readFloat();
    }

    public static final Parcelable.Creator<ChorusEffect> CREATOR = new Parcelable.Creator<ChorusEffect>() {
        @Override
        public ChorusEffect createFromParcel(Parcel source) {
            return new ChorusEffect(source);
        }

        @Override
        public ChorusEffect[] newArray(int size) {
            return new ChorusEffect[size];
        }
    };
}
