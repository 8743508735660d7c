/*
 * Holds treble settings (gain, frequency, their unit strings and a width type), taken from JSON
 * keys prefixed "treble_" plus the shared "width_type", or restored from a Parcel. After the base
 * fields, the parcel holds gainUnit, frequencyUnit, widthType, frequency and gain in that order,
 * and the Parcel constructor reads them back unchanged.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TrebleEffect extends AudioEffect {

    private String gainUnit;
    private String frequencyUnit;
    private String widthType;
    private int frequency;
    private int gain;

    public static final Parcelable.Creator<TrebleEffect> CREATOR = new Parcelable.Creator<TrebleEffect>() {
        @Override
        public TrebleEffect createFromParcel(Parcel in) {
            return new TrebleEffect(in);
        }

        @Override
        public TrebleEffect[] newArray(int size) {
            return new TrebleEffect[size];
        }
    };

    public TrebleEffect() {
    }

    /**
     * super(in) must come first because the base enabled byte and type ordinal precede these
     * fields.
     */
    protected TrebleEffect(Parcel in) {
        super(in);
        gainUnit = in.readString();
        frequencyUnit = in.readString();
        widthType = in.readString();
        frequency = in.readInt();
        gain = in.readInt();
    }

    public int getGain() {
        return gain;
    }

    public String getWidthType() {
        return widthType;
    }

    @Override
    public String getName() {
        return "Treble";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_treble);
    }

    /**
     * If any of the five keys is missing or cannot be converted, the method returns early and none
     * of the fields change. Integer reads drop fractions, so a frequency of 3000.9 is kept as
     * 3000.
     */
    @Override
    protected void loadFromJson(JSONObject json) {
        String frequencyUnit;
        String gainUnit;
        String widthType;
        int gain;
        int frequency;

        try {
            frequencyUnit = json.getString("treble_frequency_unit");
            gainUnit = json.getString("treble_gain_unit");
            widthType = json.getString("width_type");
            frequency = json.getInt("treble_frequency");
            gain = json.getInt("treble_gain");
        } catch (JSONException ignore) {
            return;
        }

        this.frequency = frequency;
        this.frequencyUnit = frequencyUnit;
        this.gain = gain;
        this.gainUnit = gainUnit;
        this.widthType = widthType;

    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * The write order must mirror the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(gainUnit);
        out.writeString(frequencyUnit);
        out.writeString(widthType);
        out.writeInt(frequency);
        out.writeInt(gain);
    }
}
