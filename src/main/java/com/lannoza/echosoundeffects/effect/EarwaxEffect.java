/*
 * An effect with no settings of its own. create gives it only the enabled flag and type, and it
 * parcels nothing beyond the base fields written and read by AudioEffect.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;

import org.json.JSONObject;

public class EarwaxEffect extends AudioEffect {

    public static final Parcelable.Creator<EarwaxEffect> CREATOR = new Parcelable.Creator<EarwaxEffect>() {
        @Override
        public EarwaxEffect createFromParcel(Parcel in) {
            return new EarwaxEffect(in);
        }

        @Override
        public EarwaxEffect[] newArray(int size) {
            return new EarwaxEffect[size];
        }
    };

    public EarwaxEffect() {
    }

    protected EarwaxEffect(Parcel in) {
        super(in);
    }

    @Override
    public String getName() {
        return "Earwax";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_earwax);
    }

    /**
     * There is nothing to read, so any other keys in the JSON entry are ignored.
     */
    @Override
    protected void loadFromJson(JSONObject json) {
    }

    /**
     * Only delegates, because the base fields are the whole parcel payload for this type.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }
}
