/*
 * Holds a speed value and its unit for a speed effect, set from the "speed" and "speed_unit" JSON
 * keys or restored from a Parcel in the order speed then unit after the base fields.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedEffect extends AudioEffect {

    private int speed;
    private String speedUnit;

    public SpeedEffect() {
    }

    /**
     * Reads in writeToParcel's order; reversing the int and string reads would misalign the
     * parcel.
     */
    protected SpeedEffect(Parcel in) {
        super(in);
        speed = in.readInt();
        speedUnit = in.readString();
    }

    public static final Creator<SpeedEffect> CREATOR = new Creator<SpeedEffect>() {
        @Override
        public SpeedEffect createFromParcel(Parcel in) {
            return new SpeedEffect(in);
        }

        @Override
        public SpeedEffect[] newArray(int size) {
            return new SpeedEffect[size];
        }
    };

    @Override
    public String getName() {
        return "Speed";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_speed);
    }

    /**
     * Both keys must load or neither field changes. getInt truncates a fractional value, so a JSON
     * speed of 1.5 is stored as 1.
     */
    @Override
    protected void loadFromJson(JSONObject json) {
        int speed;
        String speedUnit;
        try {
            speed = json.getInt("speed");
            speedUnit = json.getString("speed_unit");
        } catch (JSONException ignore) {
            return;
        }
        this.speed = speed;
        this.speedUnit = speedUnit;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(speed);
        out.writeString(speedUnit);
    }
}
