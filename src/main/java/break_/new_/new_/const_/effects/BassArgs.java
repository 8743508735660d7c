/*
 * Holds one bass level and the shared enabled flag, and turns them into an intent for the bass
 * effect activity. BassBuilder writes the bundle, and parseBundle reads it back.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.BassEffectActivity;

public class BassArgs extends EffectArgs {

    /**
     * The -1 default survives only a null bundle. A bundle without ARG_BASS reads 0, because
     * getInt is called without a default.
     */
    private int bass = -1;

    public static BassArgs fromBundle(Bundle bundle) {
        BassArgs bassArgs = new BassArgs();
        bassArgs.parseBundle(bundle);
        return bassArgs;
    }

    @Override public Intent createIntent(Context mContext, String filePath, long collectionId) {
        return BassEffectActivity.createIntent(mContext, filePath, collectionId, bass, isEnabled());
    }

    public void parseBundle(Bundle args) {
        if (args == null) return;
        bass = args.getInt("ARG_BASS");
        // A bundle without the enabled key leaves the effect enabled.
        this.setEnabled(args.getBoolean("ARG_BASS_ENABLED", true));
    }

    /**
     * Each setter writes under the same key that parseBundle reads, so a renamed key silently
     * falls back to the defaults.
     */
    public static class BassBuilder {

        private Bundle args;

        private BassBuilder() {
            args = new Bundle();
        }

        public static BassBuilder create() {
            return new BassBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public BassBuilder setBass(int bass) {
            args.putInt("ARG_BASS", bass);
            return this;
        }

        public BassBuilder setEnabled(boolean enabled) {
            args.putBoolean("ARG_BASS_ENABLED", enabled);
            return this;
        }

    }

}
