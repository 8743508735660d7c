package com.galvolix.audiocutter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ffmpeg.shell.CommandLine;
import app.ffmpeg.shell.ShellCallback;
import app.io.file.util.FileHelper;
import app.media.util.FileInfoLoader;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.galvolix.audioeffects.effects.activity.BaseEffectActivity2;

import java.io.File;

import media.core.app.LayoutIds;
import media.core.app.StringIds;
import media.core.app.ViewIds;
import ui.fragment.base.FragmentManager2;

/**
 * Trim screen: the user picks a range with the audio preview and Done writes that range of the
 * audio into the save directory. The result carries the trimmed file as its data Uri, with
 * EXTRA_START_POS and EXTRA_DURATION in ms. With convert set, the input is first turned into an
 * mp3 by AudioConverterDialog, and the range is taken from that copy.
 */
public class AudioTrimActivity extends BaseEffectActivity2 {

    private AudioPreview audioPreview;
    private String inputPath;
    private String saveDir;
    private int startOffset;
    private int endOffset;
    /**
     * The file the range is cut from: the input, or its converted copy.
     */
    private String trimSource;
    /**
     * True while a trim is being written, so Done does not start a second one.
     */
    private boolean trimming;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // AudioConverterDialog answers 120 with the converted path; any other answer means
            // the conversion was cancelled or failed.
            if (message.what == 120) {
                openAudio((String) message.obj);
            } else {
                finish();
            }
            return true;
        }
    });

    /**
     * Offsets are in ms; -1 (or an end not after the start) keeps the preview's first range.
     */
    public static Intent createIntent(Context context, String filePath, String saveDir,
                                      int startOffset, int endOffset, boolean convert) {
        return new Intent(context, AudioTrimActivity.class)
                .putExtra("ARG_PATH", filePath)
                .putExtra("ARG_SAVE_DIR", saveDir)
                .putExtra("ARG_START_OFFSET", startOffset)
                .putExtra("ARG_END_OFFSET", endOffset)
                .putExtra("ARG_CONVERT", convert);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.aud_cut_activity_trim);
        setToolbarTitle(getString(StringIds.audcut_title));

        Intent intent = getIntent();
        inputPath = intent.getStringExtra("ARG_PATH");
        saveDir = intent.getStringExtra("ARG_SAVE_DIR");
        startOffset = intent.getIntExtra("ARG_START_OFFSET", -1);
        endOffset = intent.getIntExtra("ARG_END_OFFSET", -1);
        if (TextUtils.isEmpty(inputPath) || TextUtils.isEmpty(saveDir)) {
            finish();
            return;
        }

        audioPreview = findViewById(ViewIds.audio_preview);
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.DurationListener() {
            @Override
            public void onDurationKnown(boolean success) {
                if (startOffset >= 0 && endOffset > startOffset) {
                    audioPreview.setRangeMillis(startOffset, endOffset);
                }
            }
        });
        findViewById(ViewIds.done_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTrim();
            }
        });

        if (intent.getBooleanExtra("ARG_CONVERT", false)) {
            AudioConverterDialog.show(new FragmentManager2(getFragmentManager()), inputPath, Message.obtain(handler));
        } else {
            openAudio(inputPath);
        }
    }

    private void openAudio(String path) {
        trimSource = path;
        // The player reports the duration.
        audioPreview.setMainUri(Uri.parse(path), 0);
    }

    private void saveTrim() {
        final int start = audioPreview.getStartSeek();
        final int end = audioPreview.getEndSeek();
        if (trimming || trimSource == null || end <= start) {
            return;
        }
        trimming = true;
        audioPreview.onStop();

        File dir = new File(saveDir);
        FileHelper.ensureDirectory(dir);
        final File output = new File(dir, FileHelper.generateFileName(inputPath) + "_trim.mp3");

        CommandLine.Builder builder = new CommandLine.Builder();
        builder.addOption("-y");
        builder.addOptionWithValue("-i", trimSource);
        builder.addOption("-vn");
        // atrim takes seconds, e.g. 2000..5000 ms gives atrim=2.0:5.0.
        builder.addOptionWithValue("-filter:a", "atrim=" + start / 1000f + ":" + end / 1000f);
        builder.addFile(output.getAbsolutePath(), true);
        final CommandLine command = builder.build();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final int code = FileInfoLoader.getFileInfo(getApplicationContext(), command, new ShellCallback() {
                    @Override
                    public void onOutput(String line) {
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTrimFinished(code == 0, output, start, end);
                    }
                });
            }
        }).start();
    }

    private void onTrimFinished(boolean success, File output, int start, int end) {
        trimming = false;
        if (!success) {
            FileHelper.deleteFile(output.getPath());
            Toast.makeText(getApplicationContext(), StringIds.audcut_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent()
                .setData(Uri.fromFile(output))
                .putExtra("EXTRA_START_POS", (long) start)
                .putExtra("EXTRA_DURATION", (long) (end - start))
                .putExtra("EXTRA_ENABLED", true));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioPreview != null) audioPreview.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (audioPreview != null) audioPreview.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPreview != null) audioPreview.onPause();
    }
}
