/*
 * Holds a per-channel delay setting: loadFromJson reads a channel count, a unit string and a JSON
 * array of delays, and the getters convert those values by unit on the way out. The two getters
 * scale in opposite directions. getDelays divides by 1000 unless the unit is "seconds", while
 * getDelay multiplies by 1000 when it is. Parcel writing and reading keep the order count, unit,
 * array after the superclass data.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 延迟效果
 */
public class DelayEffect extends AudioEffect {
    @Override
    public String getName() {
        return "Delay";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null) {
            return this.getName();
        }

        return context.getString(R.string.audeffect_delay);
    }

    private int channelsCount;
    private String delayUnit;
    private float[] delays;

    public int getChannelsCount() {
        return channelsCount;
    }

    /**
     * 获取各个声道的延迟值
     */
    public float[] getDelays() {
        // A count of zero or less, including the default before any load, yields null rather than
        // an empty array.
        if (this.channelsCount <= 0) {
            return null;
        }

        float[] result = new float[this.channelsCount];

        int index = 0;
        // With "seconds" each value is copied unchanged; with any other unit 250 becomes 0.25. The
        // index stays inside result because the array built in loadFromJson has exactly
        // channelsCount slots.
        for (float value : delays) {
            if ("seconds".equalsIgnoreCase(this.delayUnit)) {
                result[index++] = value;
            } else {
                result[index++] = value / 1000.0F;
            }
        }

        return result;
    }

    /**
     * 获取对应声道的延迟值
     *
     * @param channel 声道
     * @return 延迟值。单位毫秒
     */
    public float getDelay(int channel) {
        // An out-of-range channel returns 0 instead of throwing. A seconds value such as 0.5 comes
        // back as 500.
        if (channel >= this.channelsCount || channel < 0) {
            return 0.0F;
        }

        if ("seconds".equalsIgnoreCase(this.delayUnit)) {
            return this.delays[channel] * 1000.0F;
        }

        return this.delays[channel];
    }

    @Override
    protected void loadFromJson(JSONObject jsonObject) {
        int channelsCount;
        String delayUnit;
        float delays[];

        try {
            channelsCount = jsonObject.getInt("channels_count");
            delayUnit = jsonObject.getString("delay_unit");
            // The array is sized by channels_count, not by the JSON array, so extra entries are
            // skipped and missing ones stay 0.
            delays = new float[channelsCount];
            JSONArray array = jsonObject.getJSONArray("delays");
            for (int i = 0; i < array.length(); i++) {
                if (i < channelsCount) {
                    delays[i] = (float) array.getDouble(i);
                }
            }
        } catch (JSONException exception) {
            // Any missing key or non-numeric entry ends the load before the fields are assigned,
            // so earlier values are kept.
            return;
        }

        this.channelsCount = channelsCount;
        this.delayUnit = delayUnit;
        this.delays = delays;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.channelsCount);
        dest.writeString(this.delayUnit);
        dest.writeFloatArray(this.delays);
    }

    public DelayEffect() {
    }

    protected DelayEffect(Parcel in) {
        super(in);
        this.channelsCount = in.readInt();
        this.delayUnit = in.readString();
        this.delays = in.createFloatArray();
    }

    public static final Parcelable.Creator<DelayEffect> CREATOR = new Parcelable.Creator<DelayEffect>() {
        @Override
        public DelayEffect createFromParcel(Parcel source) {
            return new DelayEffect(source);
        }

        @Override
        public DelayEffect[] newArray(int size) {
            return new DelayEffect[size];
        }
    };
}
