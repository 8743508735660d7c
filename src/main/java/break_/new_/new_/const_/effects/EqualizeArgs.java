/*
 * Holds equalizer settings (a maximum frequency, a preset name, an array of band values and a
 * preamp) with the enabled flag, and turns them into an intent for the equalizer activity.
 * EqualizeBuilder stores the values in a Bundle, and fromBundle copies them back through
 * parseBundle.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.EqualizeEffectActivity;

public class EqualizeArgs extends EffectArgs {

    private float maxFrequency;

    private String preset;
    private float[] bands;
    private float preamp;

    public static EqualizeArgs fromBundle(Bundle bundle) {
        EqualizeArgs equalize = new EqualizeArgs();
        equalize.parseBundle(bundle);
        return equalize;
    }

    @Override public Intent createIntent(Context mContext, String filePath, long collectionId) {
        // Without a context no intent is built, so callers get null.
        if (mContext == null) return null;
        return EqualizeEffectActivity.createIntent(mContext, filePath, collectionId, maxFrequency, preset, bands, preamp, isEnabled());
    }

    public void parseBundle(Bundle args) {
        if (args == null) return;
        // These reads have no explicit default, so a missing frequency or preamp becomes 0 and a
        // missing preset or band array becomes null.
        maxFrequency = args.getFloat("ARG_MAX_FREQUENCY");
        preset = args.getString("ARG_EQUALIZE_PRESET");
        bands = args.getFloatArray("ARG_EQUALIZE_BANDS");
        preamp = args.getFloat("ARG_EQUALIZE_PREAMP");
        setEnabled(args.getBoolean("ARG_EQUALIZE_ENABLED", true));
    }

    public static class EqualizeBuilder {

        private Bundle args;

        private EqualizeBuilder() {
            args = new Bundle();
        }

        public static EqualizeBuilder create() {
            return new EqualizeBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public EqualizeBuilder setMaxFrequency(float maxFrequency) {
            args.putFloat("ARG_MAX_FREQUENCY", maxFrequency);
            return this;
        }

        /**
         * The arguments come in the order preset, preamp, bands, while createIntent passes preset,
         * bands, preamp. All three are written together, so setting any one of them means setting
         * all of them.
         */
        public EqualizeBuilder setEqualizeSettings(String preset, float preamp, float[] bands) {
            args.putString("ARG_EQUALIZE_PRESET", preset);
            args.putFloatArray("ARG_EQUALIZE_BANDS", bands);
            args.putFloat("ARG_EQUALIZE_PREAMP", preamp);
            return this;
        }

        public EqualizeBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_EQUALIZE_ENABLED", enabled);
            return this;
        }

    }


}
