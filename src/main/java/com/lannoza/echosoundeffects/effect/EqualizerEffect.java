/*
 * Holds equalizer settings (gain and band units, a preset name, a preamp value and a map from band
 * to gain), loaded from JSON or carried through a Parcel. loadFromJson parses each key of the
 * "bands" object as a float band. writeToParcel stores the map as a count followed by key and
 * value pairs, writing -1 when there is no map so the Parcel constructor can leave bands null.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannoza.echosoundeffects.R;
import com.lannoza.echosoundeffects.util.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EqualizerEffect extends AudioEffect {

    private String gainUnit;
    private String bandUnit;
    private Map<Float, Float> bands;    // key is the band, value its gain
    private float preamp;
    private String preset;

    public EqualizerEffect() {
    }

    /**
     * Reads strictly in writeToParcel's order: the two units, preamp, preset, then the map.
     */
    protected EqualizerEffect(Parcel in) {
        super(in);

        gainUnit = in.readString();
        bandUnit = in.readString();
        preamp = in.readFloat();
        preset = in.readString();

        // A negative size stands for a missing map
        int size = in.readInt();
        if (size >= 0) {
            // A size of 0 gives an empty map, unlike -1, which leaves bands null.
            bands = new HashMap<>(size);
            Float band, gain;
            for (int i = 0; i < size; i++) {
                // Keys and values go through readValue, matching the writeValue calls that tag
                // each Float with its type.
                band = (Float) in.readValue(Float.class.getClassLoader());
                gain = (Float) in.readValue(Float.class.getClassLoader());
                bands.put(band, gain);
            }
        }
    }

    public static final Parcelable.Creator<EqualizerEffect> CREATOR = new Parcelable.Creator<EqualizerEffect>() {
        @Override
        public EqualizerEffect createFromParcel(Parcel in) {
            return new EqualizerEffect(in);
        }

        @Override
        public EqualizerEffect[] newArray(int size) {
            return new EqualizerEffect[size];
        }
    };


    public float getPreamp() {
        return preamp;
    }

    @Override
    public String getName() {
        return "Equalize";
    }

    @Override
    public String getDisplayName(Context context) {
        if (context == null)
            return getName();
        return context.getString(R.string.audeffect_equalizer);
    }

    public String getPreset() {
        return preset;
    }

    @Override
    protected void loadFromJson(JSONObject json) {
        String gainUnit;
        String bandUnit;
        String preset;
        float preamp;
        Map<Float, Float> bands;

        // Every key must be present; a JSONException anywhere leaves all fields as they were.
        try {
            gainUnit = json.getString("gain_unit");
            bandUnit = json.getString("band_unit");

            preset = json.getString("preset");
            preamp = (float) json.getDouble("preamp");

            DebugLog.log("Preset::", preset);

            // Let's extract the EQ bands, or better call it equalizer settings.
            JSONObject jsonEQ = json.getJSONObject("bands");

            Iterator<String> iter = jsonEQ.keys();
            // An empty "bands" object also ends the method before any field is assigned, so the
            // units, preset and preamp from the same entry are dropped too.
            if (!iter.hasNext())
                return;

            bands = new HashMap<>();

            while (iter.hasNext()) {
                String key = iter.next();
                // The key text becomes the band, so {"1000": 3.5} gives band 1000.0 with gain 3.5.
                // Keys that parse to the same float, such as "1000" and "1000.0", keep only
                // whichever is iterated last.
                Float _key = Float.parseFloat(key);
                Float _value = (float) (jsonEQ.getDouble(key));
                bands.put(_key, _value);
            }
        } catch (JSONException ignore) {
            // Just return and ignore this effect
            return;
        }

        this.gainUnit = gainUnit;
        this.bandUnit = bandUnit;
        this.preamp = preamp;
        this.bands = bands;
        this.preset = preset;
    }

    public Map<Float, Float> getBands() {
        return bands;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(gainUnit);
        out.writeString(bandUnit);
        out.writeFloat(preamp);
        out.writeString(preset);

        // Write map into parcelable
        if (bands == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(bands.size());
        for (Map.Entry<Float, Float> entry : bands.entrySet()) {
            out.writeValue(entry.getKey());
            out.writeValue(entry.getValue());
        }
    }
}
