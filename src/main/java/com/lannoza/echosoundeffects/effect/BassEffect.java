/*
 * Holds bass settings (gain, frequency, their unit strings and a width type), loaded from JSON
 * keys prefixed "bass_" plus the shared "width_type", or restored from a Parcel. After the base
 * fields, the parcel holds gainUnit, frequencyUnit, widthType, frequency and gain in that fixed
 * order, and the Parcel constructor reads them back in the same order.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BassEffect extends AudioEffect {

    private String gainUnit;
    private String frequencyUnit;
    private String widthType;
    private int frequency;
    private int gain;

    public static final Parcelable.Creator<BassEffect> CREATOR = new Parcelable.Creator<BassEffect>() {
        @Override
        public BassEffect createFromParcel(Parcel in) {
            return new BassEffect(in);
        }

        @Override
        public BassEffect[] newArray(int size) {
            return new BassEffect[size];
        }
    };

    public BassEffect() {
    }

    /**
     * Must stay in step with writeToParcel: super(in) consumes the base enabled byte and type
     * ordinal first.
     */
    protected BassEffect(Parcel in) {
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
        return "Bass";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_bass);
    }

    /**
     * All five keys must be present and convertible; if any lookup throws, the method returns
     * before touching a field, leaving the earlier values. Frequency and gain come from getInt, so
     * a JSON number such as 110.5 is stored as 110.
     */
    @Override
    protected void loadFromJson(JSONObject json) {
        String gainUnit;
        String frequencyUnit;
        String widthType;
        int frequency;
        int gain;
        try {
            gainUnit = json.getString("bass_gain_unit");
            frequencyUnit = json.getString("bass_frequency_unit");
            widthType = json.getString("width_type");
            frequency = json.getInt("bass_frequency");
            gain = json.getInt("bass_gain");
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
