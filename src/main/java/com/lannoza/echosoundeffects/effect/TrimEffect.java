/*
 * Describes a trim of an audio clip: start and end offsets read from JSON and an optional path
 * string. getDuration derives the kept length from the two offsets. The Parcel methods carry the
 * three values in the order start, end, path after the superclass data.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剪裁效果
 */
public class TrimEffect extends AudioEffect {
    @Override
    public String getName() {
        return "Trim";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null) {
            return this.getName();
        }

        return context.getString(R.string.audeffect_trim);
    }

    /**
     * Both offsets default to 0, so an effect that was never loaded reports a duration of 0.
     */
    private long start = 0;
    private long end = 0;
    private String trimPath;

    /**
     * 获取开始偏移
     */
    public long getStart() {
        return start;
    }

    /**
     * 获取结束偏移
     */
    public long getEnd() {
        return end;
    }

    /**
     * 获取剪切后的路径
     */
    public String getTrimPath() {
        return trimPath;
    }

    /**
     * 获取剪裁后的时长
     */
    public long getDuration() {
        // The result is in the offsets' own unit. Start 1000 and end 4000 give 3000, and an end
        // below start gives a negative value.
        return this.end - this.start;
    }

    @Override
    protected void loadFromJson(JSONObject jsonObject) {
        long start;
        long end;
        String trimPath;

        try {
            // start and end are required and abort the load if absent. trimPath uses optString, so
            // a missing key yields an empty string instead.
            start = jsonObject.getLong("start");
            end = jsonObject.getLong("end");
            trimPath = jsonObject.optString("trimPath");
        } catch (JSONException exception) {
            return;
        }

        this.start = start;
        this.end = end;
        this.trimPath = trimPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeString(this.trimPath);
    }

    public TrimEffect() {
    }

    protected TrimEffect(Parcel in) {
        super(in);
        this.start = in.readLong();
        this.end = in.readLong();
        this.trimPath = in.readString();
    }

    public static final Parcelable.Creator<TrimEffect> CREATOR = new Parcelable.Creator<TrimEffect>() {
        @Override
        public TrimEffect createFromParcel(Parcel source) {
            return new TrimEffect(source);
        }

        @Override
        public TrimEffect[] newArray(int size) {
            return new TrimEffect[size];
        }
    };
}
