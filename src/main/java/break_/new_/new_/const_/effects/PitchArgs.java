/*
 * Holds two pitch frequencies and the enabled flag, and builds an intent for the pitch effect
 * activity from them. PitchBuilder writes the Bundle, and fromBundle reads it back through
 * parseBundle.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.PitchEffectActivity;

public class PitchArgs extends EffectArgs {

    /**
     * -1 marks an unset frequency. It survives a null bundle and any missing key, because
     * parseBundle reads with -1 as the default.
     */
    private float mainFrequency = -1F;
    private float frequency = -1F;

    public static PitchArgs fromBundle(Bundle bundle) {
        PitchArgs pitch = new PitchArgs();
        pitch.parseBundle(bundle);
        return pitch;
    }

    @Override public Intent createIntent(Context mContext, String filePath, long collectionId) {
        // The main frequency goes before the frequency. Both are floats, so swapping them would
        // still compile.
        return PitchEffectActivity.createIntent(mContext, filePath, mainFrequency, frequency, isEnabled());
    }

    public void parseBundle(Bundle args) {
        if (args == null) return;
        this.mainFrequency = args.getFloat("ARG_PITCH_MAIN_FREQUENCY", -1F);
        this.frequency = args.getFloat("ARG_PITCH_FREQUENCY", -1F);
        this.setEnabled(args.getBoolean("ARG_PITCH_ENABLED", true));
    }

    /**
     * The builder's keys match the ones parseBundle reads. getArgs returns the builder's own
     * Bundle rather than a new one, so later setter calls still change it.
     */
    public static class PitchBuilder {

        private Bundle args;

        private PitchBuilder() {
            args = new Bundle();
        }

        public static PitchBuilder create() {
            return new PitchBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public PitchBuilder setMainFrequency(float mainFrequency) {
            args.putFloat("ARG_PITCH_MAIN_FREQUENCY", mainFrequency);
            return this;
        }

        public PitchBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_PITCH_ENABLED", enabled);
            return this;
        }

        public PitchBuilder setFrequency(float frequency) {
            args.putFloat("ARG_PITCH_FREQUENCY", frequency);
            return this;
        }

    }

}
