/*
 * Holds only the earwax effect's enabled flag. The builder writes ARG_EARWAX_ENABLED, loadArgs
 * reads it back, and createIntent forwards it to the earwax activity with the input and length.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.EarwaxEffectActivity;

public class EarwaxEffectConfig extends EffectArgs {

    public static EarwaxEffectConfig fromBundle(Bundle args) {
        EarwaxEffectConfig result = new EarwaxEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        // There is no null-context check here; the context goes straight to
        // EarwaxEffectActivity.createIntent.
        return EarwaxEffectActivity.createIntent(context, input, length, isEnabled());
    }

    public void loadArgs(Bundle args) {
        if (args == null) {
            return;
        }

        // An absent key leaves the effect enabled.
        setEnabled(args.getBoolean("ARG_EARWAX_ENABLED", true));
    }

    public static class EarwaxEffectBuilder {

        private Bundle args = new Bundle();

        private EarwaxEffectBuilder() {
        }

        public static EarwaxEffectBuilder create() {
            return new EarwaxEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public EarwaxEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_EARWAX_ENABLED", enabled);
            return this;
        }
    }
}
