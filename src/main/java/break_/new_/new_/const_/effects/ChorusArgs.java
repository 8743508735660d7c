/*
 * Holds chorus settings (delay, decay factor, depth and rate) plus the enabled flag, and passes
 * them with the file path and collection id to the chorus effect activity. ChorusBuilder writes a
 * Bundle under fixed keys. fromBundle then feeds that Bundle through parseBundle into a fresh
 * object.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.ChorusEffectActivity;

public class ChorusArgs extends EffectArgs {

    /**
     * -1 marks a value that was never set, and a null bundle leaves all four at -1.
     */
    private float delay = -1F;
    private float decayFactor = -1F;
    private float depth = -1F;
    private float rate = -1F;

    public static ChorusArgs fromBundle(Bundle bundle) {
        ChorusArgs chorus = new ChorusArgs();
        chorus.parseBundle(bundle);
        return chorus;
    }

    @Override public Intent createIntent(Context mContext, String filePath, long collectionId) {
        return ChorusEffectActivity.createIntent(mContext, filePath, collectionId,
                delay, decayFactor, depth, rate, isEnabled());
    }

    /**
     * Echo and flanger use keys with their own names, so only the chorus reads these; the enabled
     * key is chorus-specific, so one flag does not toggle the other.
     */
    public void parseBundle(Bundle args) {
        if (args == null) return;
        // Each read passes -1 as its default, so a key the builder never set keeps the unset
        // marker instead of reading 0.
        this.delay = args.getFloat("ARG_DELAY", -1F);
        this.decayFactor = args.getFloat("ARG_DECAY_FACTOR", -1F);
        this.depth = args.getFloat("ARG_DEPTH", -1F);
        this.rate = args.getFloat("ARG_RATE", -1F);
        this.setEnabled(args.getBoolean("ARG_CHORUS_ENABLED", true));
    }

    /**
     * Each setter writes one key and returns the builder for chaining. getArgs hands back the
     * builder's own Bundle, so setters called after it still change that Bundle.
     */
    public static class ChorusBuilder {

        private Bundle args;

        private ChorusBuilder() {
            args = new Bundle();
        }

        public static ChorusBuilder create() {
            return new ChorusBuilder();
        }

        public ChorusBuilder setDepth(float depth) {
            args.putFloat("ARG_DEPTH", depth);
            return this;
        }

        public Bundle getArgs() {
            return args;
        }

        public ChorusBuilder setDecayFactor(float decayFactor) {
            args.putFloat("ARG_DECAY_FACTOR", decayFactor);
            return this;
        }

        public ChorusBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_CHORUS_ENABLED", enabled);
            return this;
        }

        public ChorusBuilder setDelay(float delay) {
            args.putFloat("ARG_DELAY", delay);
            return this;
        }

        public ChorusBuilder setRate(float rate) {
            args.putFloat("ARG_RATE", rate);
            return this;
        }

    }

}
