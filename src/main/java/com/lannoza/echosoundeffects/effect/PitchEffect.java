/*
 * Carries pitch-shift settings read from JSON: a pitch value, a main frequency and a frequency
 * unit string. The getters return the numbers as loaded, without applying the unit. The object is
 * passed between components through a Parcel and rebuilt by CREATOR.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音调变换效果
 */
public class PitchEffect extends AudioEffect {
    @Override
    public String getName() {
        return "Pitch";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null) {
            return this.getName();
        }
        return context.getString(R.string.audeffect_pitch);
    }

    private float pitch;
    private float mainFrequency;
    /**
     * frequencyUnit is loaded and parceled, but no getter here reads it.
     */
    private String frequencyUnit;

    public float getPitch() {
        return pitch;
    }

    public float getMainFrequency() {
        return mainFrequency;
    }

    @Override
    protected void loadFromJson(JSONObject jsonObject) {
        float pitch;
        float mainFrequency;
        String frequencyUnit;
        // All three keys must be present for any field to change. One missing key returns early
        // with the previous values kept.
        try {
            pitch = (float) jsonObject.getDouble("pitch");
            mainFrequency = (float) jsonObject.getDouble("pitch_main_frequency");
            frequencyUnit = jsonObject.getString("pitch_frequency_unit");
        } catch (JSONException exception) {
            return;
        }

        this.pitch = pitch;
        this.mainFrequency = mainFrequency;
        this.frequencyUnit = frequencyUnit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // mainFrequency is written before pitch, the reverse of the field declarations, and the
        // Parcel constructor reads in that same order. Swapping the order on only one side would
        // exchange the two values.
        dest.writeFloat(this.mainFrequency);
        dest.writeFloat(this.pitch);
        dest.writeString(this.frequencyUnit);
    }

    public PitchEffect() {
    }

    protected PitchEffect(Parcel in) {
        super(in);
        this.mainFrequency = in.readFloat();
        this.pitch = in.readFloat();
        this.frequencyUnit = in.readString();
    }

    public static final Parcelable.Creator<PitchEffect> CREATOR = new Parcelable.Creator<PitchEffect>() {
        @Override
        public PitchEffect createFromParcel(Parcel source) {
            return new PitchEffect(source);
        }

        @Override
        public PitchEffect[] newArray(int size) {
            return new PitchEffect[size];
        }
    };
}
