/*
 * Carries an integer speed and an enabled flag for the speed effect. The builder writes both keys,
 * fromBundle reads them back, and createIntent passes them to SpeedEffectActivity, returning null
 * without a context.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.SpeedEffectActivity;

public class SpeedEffectConfig extends EffectArgs {

    /**
     * The field default of 0 differs from the 100 that loadArgs falls back to. A null or empty
     * Bundle leaves speed at 0, while a non-empty Bundle without ARG_SPEED gives 100.
     */
    private int speed;

    public static SpeedEffectConfig fromBundle(Bundle args) {
        SpeedEffectConfig result = new SpeedEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        if (context == null) {
            return null;
        }
        return SpeedEffectActivity.createIntent(context, input, length, speed, isEnabled());
    }

    public void loadArgs(Bundle args) {
        if (args == null || args.isEmpty()) {
            return;
        }

        speed = args.getInt("ARG_SPEED", 100);
        setEnabled(args.getBoolean("ARG_SPEED_ENABLED", true));
    }

    public static class SpeedEffectBuilder {

        private Bundle args = new Bundle();

        private SpeedEffectBuilder() {
        }

        public static SpeedEffectBuilder create() {
            return new SpeedEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public SpeedEffectBuilder setSpeed(int speed) {
            args.putInt("ARG_SPEED", speed);
            return this;
        }

        public SpeedEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_SPEED_ENABLED", enabled);
            return this;
        }
    }
}
