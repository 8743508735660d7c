/*
 * Gives the range seek bar's four color resources static names; each field holds the int id, so a
 * color is read by passing it to getColor on a Context or Resources.
 */
package app.resources;

import com.lannoza.echosoundeffects.R;

/**
 * Color ids, aliases of the generated R.
 */
public final class ColorIds {
    public static final int audpreview_preview_range_seek_in_track_color = R.color.audpreview_preview_range_seek_in_track_color;
    public static final int audpreview_preview_range_seek_out_track_color = R.color.audpreview_preview_range_seek_out_track_color;
    public static final int audpreview_range_seek_box_line_color = R.color.audpreview_range_seek_box_line_color;
    public static final int audpreview_range_seek_thumb_color = R.color.audpreview_range_seek_thumb_color;
}
