/*
 * Gives view ids named constants in this package, each copying the generated R id of the same
 * name, so renaming a resource means renaming its alias here too.
 */
package media.core.app;

import com.lannoza.echosoundeffects.R;

/**
 * View ids, aliases of the generated R.
 */
public final class ViewIds {
    public static final int audcut_audio_converter_dialog_title = R.id.audcut_audio_converter_dialog_title;
    public static final int audcut_btn_cancel = R.id.audcut_btn_cancel;
    public static final int audcut_btn_close = R.id.audcut_btn_close;
    public static final int audcut_progress = R.id.audcut_progress;
    public static final int audcut_progress_bar = R.id.audcut_progress_bar;
    public static final int audcut_progress_container = R.id.audcut_progress_container;
    public static final int audcut_tv_process_failed = R.id.audcut_tv_process_failed;
    public static final int audio_preview = R.id.audio_preview;
    public static final int done_action = R.id.done_action;
    /**
     * Holds the same id as lib.player.resourceids.ViewIds.toolbar, as both read R.id.toolbar.
     */
    public static final int toolbar = R.id.toolbar;
}
