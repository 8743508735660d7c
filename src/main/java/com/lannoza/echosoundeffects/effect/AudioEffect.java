/*
 * Base type for all audio effects. parseType turns a JSON type name into an EffectType, and create
 * picks the matching subclass, sets the shared enabled flag and type, then hands the JSON to that
 * subclass's loadFromJson. Each subclass parcels the base fields through super before its own, so
 * the byte-and-int prefix written here is always read back first by the Parcel constructor.
 */
package com.lannoza.echosoundeffects.effect;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public abstract class AudioEffect implements Parcelable {

    private boolean enabled = true;
    private EffectType type = EffectType.UNKNOWN;

    public AudioEffect() {
    }

    /**
     * Reads exactly what writeToParcel wrote: one byte for enabled, then the type's ordinal, with
     * -1 standing for a null type.
     */
    public AudioEffect(Parcel in) {
        setEnabled(in.readByte() != 0);

        int ordinal = in.readInt();
        setType(ordinal == -1 ? null : EffectType.values()[ordinal]);
    }

    /**
     * Matching ignores case and surrounding spaces, so " Echo " gives ECHO; null, empty or
     * unmatched names give UNKNOWN.
     */
    public static EffectType parseType(String str) {
        if (TextUtils.isEmpty(str))
            return EffectType.UNKNOWN;

        switch (str.toLowerCase().trim()) {
            case "trim":
                return EffectType.TRIM;
            case "fade":
                return EffectType.FADE;
            case "delay":
                return EffectType.DELAY;
            case "speed":
                return EffectType.SPEED;
            case "amplify":
                return EffectType.AMPLIFY;
            case "equalize":
                return EffectType.EQUALIZE;
            case "echo":
                return EffectType.ECHO;
            case "chorus":
                return EffectType.CHORUS;
            case "flanger":
                return EffectType.FLANGER;
            case "bass":
                return EffectType.BASS;
            case "treble":
                return EffectType.TREBLE;
            case "earwax":
                return EffectType.EARWAX;
            case "pitch":
                return EffectType.PITCH;
            default:
                return EffectType.UNKNOWN;
        }
    }

    /**
     * Returns null when json is null or the type name maps to UNKNOWN, since no case of the switch
     * sets obj then.
     */
    public static AudioEffect create(String type, JSONObject json) {
        if (json == null)
            return null;

        AudioEffect obj = null;
        EffectType _type = parseType(type);

        switch (_type) {
            case TRIM:
                obj = new TrimEffect();
                break;
            case FADE:
                obj = new FadeEffect();
                break;
            case DELAY:
                obj = new DelayEffect();
                break;
            case SPEED:
                obj = new SpeedEffect();
                break;
            case AMPLIFY:
                obj = new AmplifyEffect();
                break;
            case EQUALIZE:
                obj = new EqualizerEffect();
                break;
            case ECHO:
                obj = new EchoEffect();
                break;
            case CHORUS:
                obj = new ChorusEffect();
                break;
            case FLANGER:
                obj = new FlangerEffect();
                break;
            case BASS:
                obj = new BassEffect();
                break;
            case TREBLE:
                obj = new TrebleEffect();
                break;
            case EARWAX:
                obj = new EarwaxEffect();
                break;
            case PITCH:
                obj = new PitchEffect();
                break;
        }

        if (obj != null) {
            // optBoolean yields false when "enabled" is absent or not a boolean, so an entry
            // without the key is created disabled even though the field defaults to true.
            obj.setEnabled(json.optBoolean("enabled"));
            obj.setType(_type);
            // Runs after enabled and type are set; subclasses only overwrite their own fields.
            obj.loadFromJson(json);
        }
        return obj;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Return name of this effect
     */
    public abstract String getName();

    /**
     * Return human readable name of this effect
     */
    public abstract String getDisplayName(Context c);

    public void setType(EffectType type) {
        this.type = type;
    }

    protected abstract void loadFromJson(JSONObject json);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EffectType getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte((byte) (enabled ? 1 : 0));
        // The ordinal depends on the constant order of EffectType, so the writer and the reader
        // must agree on that enum.
        out.writeInt(type == null ? -1 : getType().ordinal());
    }

    /**
     * Ordinals of these constants go into parcels; adding or moving a constant changes the number
     * each one gets.
     */
    public enum EffectType {
        UNKNOWN, TRIM, FADE, DELAY, SPEED, AMPLIFY, EQUALIZE,
        ECHO, CHORUS, FLANGER, BASS, PITCH, TREBLE, EARWAX
    }
}
