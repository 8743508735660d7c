/*
 * Stand-in for an obfuscated AndroidX AppCompat type that AppCompatActivity is (androidx.appcompat.app):
 * new__9 = startSupportActionMode.
 */
package androidx.appcompat.app;

import support.action.mode.MediaActionMode;

public interface coM1 {

    MediaActionMode new__9(MediaActionMode.ActionModeCallback callback);
}
