/*
 * Holds flanger settings, with delay, depth and rate as floats and feedback, mix and phase as
 * ints, plus the enabled flag, and passes them to the flange effect activity. FlangerBuilder
 * writes them into a Bundle, and fromBundle reads that Bundle through parseBundle into a new
 * object.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.FlangeEffectActivity;

public class FlangerArgs extends EffectArgs {

    /**
     * -1 marks an unset value in every field, and a null bundle leaves all six at -1.
     */
    private float delay = -1F;
    private float depth = -1F;
    private int feedback = -1;
    private int mix = -1;
    private float rate = -1F;
    private int phase = -1;

    public static FlangerArgs fromBundle(Bundle bundle) {
        FlangerArgs ft = new FlangerArgs();
        ft.parseBundle(bundle);
        return ft;
    }

    @Override public Intent createIntent(Context mContext, String filePath, long collectionId) {
        // The activity takes delay, depth, feedback, mix, rate and phase in this order. Arguments
        // of the same type could be swapped without any compile error.
        return FlangeEffectActivity.createIntent(mContext, filePath, collectionId, delay, depth, feedback, mix, rate, phase, isEnabled());
    }

    /**
     * The keys carry the flanger's name, so one bundle also holding chorus or echo values does not
     * feed them in here.
     */
    public void parseBundle(Bundle args) {
        if (args == null) return;
        this.delay = args.getFloat("ARG_FLANGER_DELAY", -1F);
        this.depth = args.getFloat("ARG_FLANGER_DEPTH", -1F);
        // Feedback, mix and phase are read as ints, so they must be written with putInt. A float
        // stored under the same key is not returned by getInt, and the -1 default applies instead.
        this.feedback = args.getInt("ARG_FEEDBACK", -1);
        this.mix = args.getInt("ARG_MIX", -1);
        this.rate = args.getFloat("ARG_FLANGER_RATE", -1F);
        this.phase = args.getInt("ARG_PHASE", -1);
        this.setEnabled(args.getBoolean("ARG_FLANGER_ENABLED", true));
    }

    /**
     * Setters return the builder for chaining, and each one writes under the key that parseBundle
     * reads.
     */
    public static class FlangerBuilder {

        private Bundle args;

        private FlangerBuilder() {
            args = new Bundle();
        }

        public static FlangerBuilder create() {
            return new FlangerBuilder();
        }

        public FlangerBuilder setRate(float rate) {
            args.putFloat("ARG_FLANGER_RATE", rate);
            return this;
        }

        public FlangerBuilder setPhase(int phase) {
            args.putInt("ARG_PHASE", phase);
            return this;
        }

        public Bundle getArgs() {
            return args;
        }

        public FlangerBuilder setDelay(float delay) {
            args.putFloat("ARG_FLANGER_DELAY", delay);
            return this;
        }

        public FlangerBuilder setFeedback(int feedback) {
            args.putInt("ARG_FEEDBACK", feedback);
            return this;
        }

        public FlangerBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_FLANGER_ENABLED", enabled);
            return this;
        }

        public FlangerBuilder setDepth(float depth) {
            args.putFloat("ARG_FLANGER_DEPTH", depth);
            return this;
        }

        public FlangerBuilder setMix(int mix) {
            args.putInt("ARG_MIX", mix);
            return this;
        }

    }

}
