/*
 * Gives the range seek bar's five dimension resources static names outside the generated class;
 * each field holds the same int id, so code can pass it wherever that resource id is taken.
 */
package app.core.resources;

/**
 * Dimension ids, aliases of the generated R.
 */
public final class DimenIds {
    public static final int audpreview_range_seek_border_width = R.dimen.audpreview_range_seek_border_width;
    public static final int audpreview_range_seek_center_track_height = R.dimen.audpreview_range_seek_center_track_height;
    public static final int audpreview_range_seek_height = R.dimen.audpreview_range_seek_height;
    public static final int audpreview_range_seek_pressed_thumb_height_width = R.dimen.audpreview_range_seek_pressed_thumb_height_width;
    public static final int audpreview_range_seek_thumb_height_width = R.dimen.audpreview_range_seek_thumb_height_width;
}
