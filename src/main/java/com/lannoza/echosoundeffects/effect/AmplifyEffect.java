/*
 * Holds an amplification effect's gain value and its unit, filled either from a JSON effect entry
 * through AudioEffect.create or rebuilt from a Parcel. The Parcel constructor and writeToParcel
 * must handle the base fields first, then amplify, then amplifyUnit, always in that order, or
 * values shift into the wrong fields.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;

import com.lannoza.echosoundeffects.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AmplifyEffect extends AudioEffect {

    private float amplify;
    private String amplifyUnit;

    public AmplifyEffect() {
    }

    protected AmplifyEffect(Parcel in) {
        super(in);

        amplify = in.readFloat();
        amplifyUnit = in.readString();
    }

    public static final Creator<AmplifyEffect> CREATOR = new Creator<AmplifyEffect>() {
        @Override
        public AmplifyEffect createFromParcel(Parcel in) {
            return new AmplifyEffect(in);
        }

        @Override
        public AmplifyEffect[] newArray(int size) {
            return new AmplifyEffect[size];
        }
    };

    @Override
    public String getName() {
        return "Amplify";
    }

    @Override
    public String getDisplayName(Context c) {
        if (c == null)
            return getName();
        return c.getString(R.string.audeffect_amplifier);
    }

    /**
     * Both keys are read into locals before any field is set. A missing or mistyped key therefore
     * leaves the object with its previous values (0 and null for a fresh instance) rather than
     * half-updated.
     */
    @Override
    protected void loadFromJson(JSONObject json) {
        float amplify;
        String amplifyUnit;

        try {
            amplify = (float) json.getDouble("amplify");
            amplifyUnit = json.getString("amplify_unit");
        } catch (JSONException ignore) {
            return;
        }

        this.amplify = amplify;
        this.amplifyUnit = amplifyUnit;
    }

    public float getAmplify() {
        return amplify;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(amplify);
        out.writeString(amplifyUnit);
    }
}
