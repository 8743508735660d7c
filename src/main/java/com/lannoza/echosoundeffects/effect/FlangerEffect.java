/*
 * Holds flanger settings: delay, depth, rate, feedback, mix and phase values, their unit strings,
 * and the interpolation and shape names, loaded from JSON or carried through a Parcel. After the
 * base fields, the parcel layout is delayUnit, rateUnit, feedbackUnit, delay, depth, feedback,
 * mix, rate, phase, interpolation, shape. This differs from the field declaration order, so the
 * Parcel constructor and writeToParcel alone define the layout and must change together.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FlangerEffect extends AudioEffect {

    private String delayUnit;
    private String rateUnit;
    private String feedbackUnit;
    private String interpolation;
    private String shape;
    private float rate;
    private float delay;
    private float depth;
    private int feedback;
    private int mix;
    private int phase;

    public static final Parcelable.Creator<FlangerEffect> CREATOR = new Parcelable.Creator<FlangerEffect>() {
        @Override
        public FlangerEffect createFromParcel(Parcel in) {
            return new FlangerEffect(in);
        }

        @Override
        public FlangerEffect[] newArray(int size) {
            return new FlangerEffect[size];
        }
    };

    public FlangerEffect() {
    }

    /**
     * Must consume fields in exactly the sequence writeToParcel emits them; super(in) first reads
     * the base enabled byte and type ordinal.
     */
    protected FlangerEffect(Parcel in) {
        super(in);
        delayUnit = in.readString();
        rateUnit = in.readString();
        feedbackUnit = in.readString();
        delay = in.readFloat();
        depth = in.readFloat();
        feedback = in.readInt();
        mix = in.readInt();
        rate = in.readFloat();
        phase = in.readInt();
        interpolation = in.readString();
        shape = in.readString();
    }

    public float getDepth() {
        return depth;
    }

    public float getRate() {
        return rate;
    }

    public int getMix() {
        return mix;
    }

    public int getPhase() {
        return phase;
    }

    public int getFeedback() {
        return feedback;
    }

    @Override
    public String getName() {
        return "Flanger";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_flanger);
    }

    /**
     * All eleven keys are needed; if any is absent or of the wrong kind, the method returns before
     * assigning, so the object keeps its previous settings. Interpolation is read from the key
     * "interp".
     */
    @Override
    protected void loadFromJson(JSONObject json) {
        String delayUnit;
        String rateUnit;
        String feedbackUnit;
        String interpolation;
        String shape;
        float depth;
        int feedback;
        float rate;
        float delay;
        int mix;
        int phase;
        try {
            delayUnit = json.getString("delay_unit");
            rateUnit = json.getString("rate_unit");
            feedbackUnit = json.getString("feedback_unit");
            interpolation = json.getString("interp");
            shape = json.getString("shape");


            delay = (float) json.getDouble("delay");
            depth = (float) json.getDouble("depth");
            // feedback, mix and phase come from getInt, which drops any fraction, so 50.7 becomes
            // 50; delay, depth and rate keep their fractions as floats.
            feedback = json.getInt("feedback");
            mix = json.getInt("mix");
            rate = (float) json.getDouble("rate");
            phase = json.getInt("phase");
        } catch (JSONException ignore) {
            return;
        }

        this.delayUnit = delayUnit;
        this.rateUnit = rateUnit;
        this.feedbackUnit = feedbackUnit;
        this.interpolation = interpolation;
        this.shape = shape;
        this.rate = rate;
        this.delay = delay;
        this.depth = depth;
        this.feedback = feedback;
        this.mix = mix;
        this.phase = phase;
    }

    /**
     * Returns milliseconds. A delay in "seconds" (any case) is multiplied by 1000, so 0.002 gives
     * 2, while any other unit, including null, is returned as stored.
     */
    public float getDelay() {
        if ("seconds".equalsIgnoreCase(delayUnit))
            return delay * 1000;       // return as ms
        return delay;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(delayUnit);
        out.writeString(rateUnit);
        out.writeString(feedbackUnit);
        out.writeFloat(delay);
        out.writeFloat(depth);
        out.writeInt(feedback);
        out.writeInt(mix);
        out.writeFloat(rate);
        out.writeInt(phase);
        out.writeString(interpolation);
        out.writeString(shape);
    }
}
