/*
 * Carries an echo delay, a decay factor and an enabled flag, and forwards them to the echo
 * activity. The value -1 marks an unset number, both in the field initializers and as loadArgs'
 * fallback. A config built from a null Bundle, or from one missing those keys, therefore passes -1
 * through to the activity.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.EchoEffectActivity;

public class EchoEffectConfig extends EffectArgs {

    private float delay = -1;
    private float decayFactor = -1;

    public static EchoEffectConfig fromBundle(Bundle args) {
        EchoEffectConfig result = new EchoEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        // No null-context check is made, unlike the amplify, delay, fade and speed configs.
        return EchoEffectActivity.createIntent(context, input, length, delay, decayFactor, isEnabled());
    }

    public void loadArgs(Bundle args) {
        // A null Bundle keeps the -1 initializers and the inherited enabled flag.
        if (args == null) {
            return;
        }

        // Reloading with a Bundle that lacks a key resets that value to -1, even if an earlier
        // load had set it.
        delay = args.getFloat("ARG_ECHO_DELAY", -1);
        decayFactor = args.getFloat("ARG_ECHO_DECAY_FACTOR", -1);
        setEnabled(args.getBoolean("ARG_ECHO_ENABLED", true));
    }

    /**
     * setDelay and setDecayFactor write the ARG_ECHO_DELAY and ARG_ECHO_DECAY_FACTOR keys that loadArgs
     * reads. Unset keys load as -1.
     */
    public static class EchoEffectBuilder {

        private Bundle args = new Bundle();

        private EchoEffectBuilder() {
        }

        public static EchoEffectBuilder create() {
            return new EchoEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public EchoEffectBuilder setDecayFactor(float decayFactor) {
            args.putFloat("ARG_ECHO_DECAY_FACTOR", decayFactor);
            return this;
        }

        public EchoEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_ECHO_ENABLED", enabled);
            return this;
        }

        public EchoEffectBuilder setDelay(float delay) {
            args.putFloat("ARG_ECHO_DELAY", delay);
            return this;
        }
    }
}
