/*
 * Holds an amplification level and an enabled flag, read from a Bundle and passed on in an Intent
 * for the amplify activity. The nested builder writes the same two keys that loadArgs reads. A
 * caller fills a Bundle with AmplifyEffectBuilder, hands getArgs() to fromBundle, then calls
 * createIntent with the input and its length.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.AmplifyEffectActivity;

public class AmplifyEffectConfig extends EffectArgs {

    private float amplifyValue;

    public static AmplifyEffectConfig fromBundle(Bundle args) {
        AmplifyEffectConfig result = new AmplifyEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        if (context == null) {
            return null;
        }
        return AmplifyEffectActivity.createIntent(context, input, length, amplifyValue, isEnabled());
    }

    public void loadArgs(Bundle args) {
        // An empty Bundle is skipped just like null, so amplifyValue stays 0 and the enabled flag
        // keeps its inherited value.
        if (args == null || args.isEmpty()) {
            return;
        }

        // Missing keys fall back to a level of 0 and to enabled.
        amplifyValue = args.getFloat("ARG_AMPLIFY_VALUE", 0.0f);
        setEnabled(args.getBoolean("ARG_AMPLIFY_ENABLED", true));
    }

    public static class AmplifyEffectBuilder {

        private Bundle args = new Bundle();

        private AmplifyEffectBuilder() {
        }

        public static AmplifyEffectBuilder create() {
            return new AmplifyEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public AmplifyEffectBuilder setValue(float value) {
            args.putFloat("ARG_AMPLIFY_VALUE", value);
            return this;
        }

        public AmplifyEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_AMPLIFY_ENABLED", enabled);
            return this;
        }
    }
}
