/*
 * Describes a fade-in and a fade-out, each as an on/off flag with its own duration, plus an
 * overall enabled flag. setFadeIn and setFadeOut each write one flag-and-duration pair. loadArgs
 * reads the four values back, and createIntent hands them to FadeActivity with the fade-in pair
 * first.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.FadeActivity;

public class FadeEffectConfig extends EffectArgs {

    private boolean fadeOut;
    private boolean fadeIn;
    private int fadeOutDuration;
    private int fadeInDuration;

    public static FadeEffectConfig fromBundle(Bundle args) {
        FadeEffectConfig result = new FadeEffectConfig();
        result.loadArgs(args);
        return result;
    }

    @Override
    public Intent createIntent(Context context, String input, long length) {
        if (context == null) {
            return null;
        }
        // Argument order is fade-in flag, fade-in duration, fade-out flag, fade-out duration. This
        // is the reverse of the order the fields are declared in, so keep it aligned with
        // FadeActivity's signature.
        return FadeActivity.createIntent(context, input, length, fadeIn, fadeInDuration,
                fadeOut, fadeOutDuration, isEnabled());
    }

    public void loadArgs(Bundle args) {
        if (args == null) {
            return;
        }

        // Absent keys read as false and 0. A Bundle with only setFadeIn applied therefore leaves
        // fade-out off with duration 0; only the enabled flag defaults to true.
        fadeIn = args.getBoolean("ARG_FADE_IN");
        fadeOut = args.getBoolean("ARG_FADE_OUT");
        fadeInDuration = args.getInt("ARG_FADE_IN_DURATION");
        fadeOutDuration = args.getInt("ARG_FADE_OUT_DURATION");
        setEnabled(args.getBoolean("ARG_FADE_ENABLED", true));
    }

    public static class FadeEffectBuilder {

        private Bundle args = new Bundle();

        private FadeEffectBuilder() {
        }

        public static FadeEffectBuilder create() {
            return new FadeEffectBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public FadeEffectBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_FADE_ENABLED", enabled);
            return this;
        }

        /**
         * The flag and the duration are written together, so a second call replaces both.
         */
        public FadeEffectBuilder setFadeIn(boolean enabled, int duration) {
            args.putBoolean("ARG_FADE_IN", enabled);
            args.putInt("ARG_FADE_IN_DURATION", duration);
            return this;
        }

        public FadeEffectBuilder setFadeOut(boolean enabled, int duration) {
            args.putBoolean("ARG_FADE_OUT", enabled);
            args.putInt("ARG_FADE_OUT_DURATION", duration);
            return this;
        }
    }
}
