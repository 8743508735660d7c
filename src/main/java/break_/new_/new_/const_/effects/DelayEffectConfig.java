/*
 * Carries a channel count, an array of per-channel default values and an enabled flag for the
 * delay effect, and forwards them in an Intent to the delay activity. setChannelDefaults writes
 * the count and the array together under the keys that loadArgs reads back. fromBundle is the
 * usual way in.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.DelayEffectActivity;

public class DelayEffectConfig extends EffectArgs {

    private int channelCount;
    private float[] defaults;

    public static DelayEffectConfig fromBundle(Bundle args) {
        DelayEffectConfig result = new DelayEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        if (context == null) {
            return null;
        }
        return DelayEffectActivity.createIntent(context, input, length, channelCount, defaults, isEnabled());
    }

    public void loadArgs(Bundle args) {
        // Unlike the amplify config, an empty Bundle is still read here: the count becomes 0,
        // defaults becomes null and the effect is enabled.
        if (args == null) {
            return;
        }

        channelCount = args.getInt("ARG_NUM_CHANNELS");
        defaults = args.getFloatArray("ARG_DEFAULTS");
        setEnabled(args.getBoolean("ARG_DELAY_ENABLED", true));
    }

    public static class DelayEffectBuilder {

        private Bundle args = new Bundle();

        private DelayEffectBuilder() {
        }

        public static DelayEffectBuilder create() {
            return new DelayEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        /**
         * The count is stored as given and is not derived from defaults.length, so
         * setChannelDefaults(2, 0.5f) keeps 2 alongside a one-element array.
         */
        public DelayEffectBuilder setChannelDefaults(int channelCount, float... defaults) {
            args.putInt("ARG_NUM_CHANNELS", channelCount);
            args.putFloatArray("ARG_DEFAULTS", defaults);
            return this;
        }

        public DelayEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_DELAY_ENABLED", enabled);
            return this;
        }
    }
}
