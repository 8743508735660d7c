/*
 * Describes a fade-in/fade-out effect: loadFromJson reads two on/off flags, two integer durations
 * and one shared unit string. The duration getters convert the stored integers using that unit.
 * Either all five values are taken from the JSON or none are. In a Parcel the flags travel as
 * single bytes, followed by the durations and the unit, in the order the Parcel constructor reads
 * them.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淡入淡出效果
 */
public class FadeEffect extends AudioEffect {
    @Override
    public String getName() {
        return "Fade";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null) {
            return this.getName();
        }
        return context.getString(R.string.audeffect_fade);
    }

    /**
     * Durations are whole numbers in the unit named by durationUnit, and that one unit applies to
     * both fade stages.
     */
    private int fadeInDuration;
    private int fadeOutDuration;
    private boolean fadeIn;
    private boolean fadeOut;
    private String durationUnit;

    /**
     * 判断是否有 fadein 效果
     */
    public boolean isFadeIn() {
        return fadeIn;
    }

    /**
     * 判断是否有 fadeout 效果
     */
    public boolean isFadeOut() {
        return fadeOut;
    }

    /**
     * 获取持续时长
     *
     * @return 淡入阶段的持续时长。单位秒。
     */
    public float getFadeInDuration() {
        // With unit "seconds" the integer is returned as is. Any other unit is divided by 1000, so
        // 1500 gives 1.5; float division keeps the fraction that integer division would drop.
        if ("seconds".equalsIgnoreCase(this.durationUnit)) {
            return this.fadeInDuration;
        }

        return this.fadeInDuration / 1000.0F;
    }

    /**
     * 获取淡出阶段的持续时长
     *
     * @return 单位秒。
     */
    public float getFadeOutDuration() {
        if ("seconds".equalsIgnoreCase(this.durationUnit)) {
            return this.fadeOutDuration;
        }

        // Uses the same unit rule as the fade-in duration, so 800 with a non-seconds unit gives
        // 0.8.
        return this.fadeOutDuration / 1000.0F;
    }

    @Override
    protected void loadFromJson(JSONObject jsonObject) {
        boolean fadeIn;
        boolean fadeOut;
        int fadeInDuration;
        int fadeOutDuration;

        // A missing key, or a duration that is not a number, ends the load with nothing assigned,
        // keeping the earlier values.
        String durationUnit;
        try {
            fadeIn = jsonObject.getBoolean("fade_in");
            fadeOut = jsonObject.getBoolean("fade_out");
            fadeInDuration = jsonObject.getInt("fadein_duration");
            fadeOutDuration = jsonObject.getInt("fadeout_duration");
            durationUnit = jsonObject.getString("duration_unit");
        } catch (JSONException exception) {
            return;
        }

        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.fadeInDuration = fadeInDuration;
        this.fadeOutDuration = fadeOutDuration;
        this.durationUnit = durationUnit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans are encoded as 1 or 0 bytes, and the reader treats any non-zero byte as true.
        dest.writeByte(this.fadeIn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fadeOut ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fadeInDuration);
        dest.writeInt(this.fadeOutDuration);
        dest.writeString(this.durationUnit);
    }

    public FadeEffect() {
    }

    protected FadeEffect(Parcel in) {
        super(in);
        this.fadeIn = in.readByte() != 0;
        this.fadeOut = in.readByte() != 0;
        this.fadeInDuration = in.readInt();
        this.fadeOutDuration = in.readInt();
        this.durationUnit = in.readString();
    }

    public static final Parcelable.Creator<FadeEffect> CREATOR = new Parcelable.Creator<FadeEffect>() {
        @Override
        public FadeEffect createFromParcel(Parcel source) {
            return new FadeEffect(source);
        }

        @Override
        public FadeEffect[] newArray(int size) {
            return new FadeEffect[size];
        }
    };
}
