/*
 * Serves a fixed media library to the picker in tests. install registers this provider for the
 * "media" authority, so MediaStore content URIs reach query. query picks the audio or video table
 * from the URI path and answers by _id when the last path segment is numeric. awaitRows and titles
 * are helpers for picker tests: the first polls until the list view is shown and then collects its
 * rows, and the second reads each row's title. insert, update and delete change nothing, and
 * getType returns null.
 */
package media.picker.loader;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannoza.echosoundeffects.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's MediaStore for tests: audio rows Alpha (newest), Charlie, Bravo (oldest) and a silent
 * one, and two video clips, served for the "media" authority from an in-memory database.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Created in onCreate and held for as long as the provider instance lives.
     */
    private SQLiteDatabase db;

    /** Registers the provider; with grant, the storage permissions are granted too. */
    public static void install(boolean grant) {
        // Builds a new provider, and with it a new database, and registers it under "media"; every
        // setUp that calls install does this again.
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** Waits until the list page's loader delivered, then returns the rows the list shows. */
    public static List<View> awaitRows(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 400 times with a 5 ms sleep and a looper idle each round, about 2 s in all,
        // stopping as soon as the list is visible. It does not fail when the limit runs out; the
        // code below simply carries on.
        for (int i = 0; i < 400 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The rows are the children of the recycler view's first child, not of the list itself.
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            rows.add(items.getChildAt(i));
        }
        return rows;
    }

    /** The titles of the rows, audio or video. */
    public static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        for (View row : rows) {
            TextView title = row.findViewById(R.id.tv_audio_title);
            // Audio rows are tried first, then video rows; a row with neither id throws here.
            if (title == null) title = row.findViewById(R.id.video_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that goes away with the provider.
        db = SQLiteDatabase.create(null);
        // Only _id has a declared type. Its INTEGER affinity lets a bound text id such as "12"
        // compare equal to the stored number 12.
        db.execSQL("CREATE TABLE audio (title, _data, artist, album, album_id, _size, date_modified, mime_type, duration, _id INTEGER)");
        db.execSQL("INSERT INTO audio VALUES ('Alpha', '/music/alpha.mp3', 'Ann', 'First', 1, 3000, 300, 'audio/mpeg', 5000, 11),"
                + "('Bravo', '/music/bravo.mp3', '<unknown>', '<unknown>', 2, 1000, 100, 'audio/mpeg', 9000, 12),"
                + "('Charlie', '/music/charlie.mp3', 'Cid', 'Third', 3, 2000, 200, 'audio/mpeg', 7000, 13),"
                + "('Silent', '/music/silent.mp3', 'Sam', 'None', 4, 10, 400, 'audio/mpeg', 0, 14)");
        db.execSQL("CREATE TABLE video (title, _display_name, bucket_display_name, bucket_id, _data, date_modified, _size, duration, mime_type, _id INTEGER)");
        db.execSQL("INSERT INTO video VALUES ('Clip one', 'clip1.mp4', 'Camera', 1, '/movies/clip1.mp4', 200, 2048, 65000, 'video/mp4', 21),"
                + "('Clip two', 'clip2.mp4', 'Camera', 1, '/movies/clip2.mp4', 100, 4096, 3000, 'video/mp4', 22)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any URI whose path has no "audio" segment goes to the video table.
        String table = uri.getPathSegments().contains("audio") ? "audio" : "video";
        String id = uri.getLastPathSegment();
        // A numeric last segment, as in .../audio/media/12, replaces the caller's selection and
        // arguments with a match on _id.
        if (TextUtils.isDigitsOnly(id)) {
            selection = "_id = ?";
            selectionArgs = new String[]{id};
        }
        // No grouping is applied; the projection and sort order pass through as given.
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
