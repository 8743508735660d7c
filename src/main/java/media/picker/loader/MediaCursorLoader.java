/*
 * Builds cursor loaders that query MediaStore for either videos or audio tracks. The two public
 * factories fix the media type and pass it to buildLoader. buildLoader assembles a selection that
 * keeps only rows with a positive duration, optionally matches a title substring through a bound
 * argument, maps a sort index to an ORDER BY clause and picks the content URI and projection. At
 * run time the loader checks storage permission before starting and again before querying, and it
 * returns null instead of querying when the title filter contains a percent sign.
 */
package media.picker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;

import java.util.ArrayList;

import support.loader.cursor.AsyncLoader;
import support.loader.cursor.BaseCursorLoader;

public class MediaCursorLoader extends BaseCursorLoader {

    /**
     * Kept so that loadInBackground can reject filters that contain a percent sign.
     */
    private String titleFilter;

    private MediaCursorLoader(Context context, Uri uri,
                      String[] projection, String selection,
                      String[] selectionArgs, String sortOrder,
                      String titleFilter) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        this.titleFilter = titleFilter;
    }

    /**
     * Maps sort indexes 0 to 7 to pairs of columns, descending then ascending: modified date,
     * title, duration and size. For example, 5 gives "duration ASC". Any other value, including a
     * negative one, falls to the default of most recently modified first. The video column
     * constants are used for both media types.
     */
    private static String sortOrderClause(int sort) {

        switch (sort) {
            case 0:
            default:
                return  MediaStore.Video.Media.DATE_MODIFIED + " DESC";
            case 1:
                return  MediaStore.Video.Media.DATE_MODIFIED + " ASC";
            case 2:
                return  MediaStore.Video.Media.TITLE + " DESC";
            case 3:
                return  MediaStore.Video.Media.TITLE + " ASC";
            case 4:
                return  MediaStore.Video.Media.DURATION + " DESC";
            case 5:
                return  MediaStore.Video.Media.DURATION + " ASC";
            case 6:
                return  MediaStore.Video.Media.SIZE + " DESC";
            case 7:
                return  MediaStore.Video.Media.SIZE + " ASC";
        }
    }

    public static AsyncLoader<Cursor> createAudioLoader(Context context,
                                                         String titleFilter, int sort) {
        return buildLoader(context, 1, titleFilter, sort);
    }

    public static AsyncLoader<Cursor> createVideoLoader(Context context,
                                                         String titleFilter, int sort) {
        return buildLoader(context, 0, titleFilter, sort);
    }

    private static AsyncLoader<Cursor> buildLoader(Context context, int type,
                                                    String titleFilter, int sort) {
        // Rows with a zero or NULL duration fail this test, because NULL > 0 is not true in SQL.
        String selection = "(" + MediaStore.Video.Media.DURATION + " > 0)";
        String[] selectionArgs = null;

        // A null or empty filter leaves selectionArgs null, so the query has no placeholder to
        // bind.
        if (!TextUtils.isEmpty(titleFilter))	{
            ArrayList<String> selectionArgsList = new ArrayList<String>();
            selection += " AND (TITLE LIKE ?)";
            // The filter is wrapped for a substring match, so "cat" becomes "%cat%". It is passed
            // as a bound argument rather than pasted into the SQL.
            selectionArgsList.add(("%" + titleFilter + "%"));

            selectionArgs = selectionArgsList.toArray(
                    new String[selectionArgsList.size()]);
        }

        String sortOrder = sortOrderClause(sort);
        Uri queryUri = null;
        String[] projection = null;
        // Type 0 is video, type 1 is audio.
        switch (type) {
            case 0:
                queryUri = VideoQuery.contentUri;
                projection = VideoQuery.projection;
                break;
            case 1:
                queryUri = AudioQuery.contentUri;
                projection = AudioQuery.projection;
                break;
            default:
                // Only reachable through a direct call to buildLoader, because the two factories
                // pass 0 or 1.
                throw new IllegalArgumentException(type + " is unknown data type");
        }

        return new MediaCursorLoader(context, queryUri, projection,
                selection, selectionArgs, sortOrder, titleFilter);
    }

    @Override
    public void onStartLoading() {
        // Without storage permission, super.onStartLoading is never called, so no load is started.
        if (PermissionsRequestActivity.hasStoragePermissions(getContext())) {
            super.onStartLoading();
        }
    }

    @Override
    public Cursor loadInBackground() {
        // Permission is checked again here because it can change between start and background
        // load. A filter containing a percent sign yields null rather than a query.
        if (!PermissionsRequestActivity.hasStoragePermissions(getContext())) {
            return null;
        } else if (titleFilter != null && titleFilter.contains("%")) {
            return null;
        }

        return super.loadInBackground();
    }

    /**
     * Columns requested for the video query, with _ID last.
     */
    public static final class VideoQuery {

        static final Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        static final String[] projection = new String[] {
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.MIME_TYPE,
            BaseColumns._ID
        };
    }

    /**
     * Columns requested for the audio query, which adds artist, album and album ID and, like the
     * video query, ends with _ID.
     */
    public static final class AudioQuery {

        static final Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        static final String[] projection = new String[] {
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DURATION,
            BaseColumns._ID
        };
    }
}
