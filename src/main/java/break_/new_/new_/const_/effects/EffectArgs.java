/*
 * Base for the effect settings: it keeps an enabled flag, true by default, and makes each subclass
 * build its own launch intent.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;

public abstract class EffectArgs {

    private boolean enabled = true;

    EffectArgs() {
        this.enabled = true;
    }

    public abstract Intent createIntent(Context ctx, String filePath, long collectionId);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
