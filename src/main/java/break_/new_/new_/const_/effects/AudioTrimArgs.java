/*
 * Carries the settings for trimming audio (a source path, start and end offsets and an output
 * folder) and turns them into an intent for the trim activity. A caller fills a Bundle through
 * AudioTrimBuilder, and fromBundle reads it back through parseBundle. Later, createIntent fills in
 * a default output folder and picks which file to trim.
 */
package break_.new_.new_.const_.effects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audiocutter.activity.AudioTrimActivity;

import java.io.File;

public class AudioTrimArgs extends EffectArgs {

    private String filePath;
    private int endOffset;
    private int startOffset;
    private String saveDir;

    public static AudioTrimArgs fromBundle(Bundle bundle) {
        AudioTrimArgs trim = new AudioTrimArgs();
        trim.parseBundle(bundle);
        return trim;
    }

    @Override
    public Intent createIntent(Context mContext, String filePath, long collectionId) {
        // Without a context no intent is built, so callers get null.
        if (mContext == null) return null;

        // With no folder from the bundle, output goes to ".effects/trim/" under the app's private
        // files directory. The path is kept in the field, so later calls reuse it.
        if (saveDir == null) {
            saveDir = new File(mContext.getFilesDir(), ".effects/trim/").getAbsolutePath();
        }

        // Use the stored trim source only when it still exists, otherwise the given file
        return AudioTrimActivity.createIntent(mContext,
                this.filePath == null || !new File(this.filePath).exists() ? filePath : this.filePath,
                saveDir, startOffset, endOffset, true);
    }

    public void parseBundle(Bundle args) {
        // An empty bundle is skipped too, which leaves both offsets at 0 and both paths null.
        // Missing int keys also read as 0, and missing string keys read as null.
        if (args == null || args.isEmpty()) return;
        startOffset = args.getInt("ARG_START_OFFSET");
        endOffset = args.getInt("ARG_END_OFFSET");
        saveDir = args.getString("ARG_TRIM_SAVE_DIR");
        filePath = args.getString("ARG_TRIM_FILE_PATH");
    }

    public static class AudioTrimBuilder {

        private Bundle args;

        private AudioTrimBuilder() {
            args = new Bundle();
        }

        public static AudioTrimBuilder create() {
            return new AudioTrimBuilder();
        }

        public Bundle getArgs() {
            return args;
        }

        public AudioTrimBuilder setEndOffset(int endOffset) {
            args.putInt("ARG_END_OFFSET", endOffset);
            return this;
        }

        public AudioTrimBuilder setFilePath(String filePath) {
            args.putString("ARG_TRIM_FILE_PATH", filePath);
            return this;
        }

        public AudioTrimBuilder setStartOffset(int startOffset) {
            args.putInt("ARG_START_OFFSET", startOffset);
            return this;
        }

        public AudioTrimBuilder setSaveDir(String saveDir) {
            args.putString("ARG_TRIM_SAVE_DIR", saveDir);
            return this;
        }

    }

}
