/*
 * Holds a treble level and an enabled flag. The builder writes both keys, loadArgs reads them, and
 * createIntent forwards them to TrebleEffectActivity without checking the context.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.TrebleEffectActivity;

public class TrebleEffectConfig extends EffectArgs {

    /**
     * The -1 survives only when loadArgs gets null. Any non-null Bundle, even an empty one,
     * overwrites it with 0 when ARG_TREBLE is absent.
     */
    private int trebleValue = -1;

    public static TrebleEffectConfig fromBundle(Bundle args) {
        TrebleEffectConfig result = new TrebleEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        return TrebleEffectActivity.createIntent(context, input, length, trebleValue, isEnabled());
    }

    public void loadArgs(Bundle args) {
        if (args == null) {
            return;
        }

        trebleValue = args.getInt("ARG_TREBLE");
        setEnabled(args.getBoolean("ARG_TREBLE_ENABLED", true));
    }

    public static class TrebleEffectBuilder {

        private Bundle args = new Bundle();

        private TrebleEffectBuilder() {
        }

        public static TrebleEffectBuilder create() {
            return new TrebleEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public TrebleEffectBuilder setValue(int value) {
            args.putInt("ARG_TREBLE", value);
            return this;
        }

        public TrebleEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_TREBLE_ENABLED", enabled);
            return this;
        }
    }
}
