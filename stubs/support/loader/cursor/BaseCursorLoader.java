/*
 * Stand-in for androidx.loader.content.CursorLoader (AndroidX Loader), renamed in this app: queries the
 * ContentResolver in the background and keeps the last cursor, handing it again on a restart. Cursors may
 * already have been closed by the adapter that showed them, so they are closed only when still open.
 */
package support.loader.cursor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class BaseCursorLoader extends AsyncLoader<Cursor> {

    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;
    private Cursor cursor;

    public BaseCursorLoader(Context context, Uri uri, String[] projection, String selection,
                            String[] selectionArgs, String sortOrder) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if (result != null) {
            // fills the cursor window off the main thread
            result.getCount();
        }
        return result;
    }

    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            close(data);
            return;
        }
        Cursor old = cursor;
        cursor = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        if (old != data) {
            close(old);
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null && !cursor.isClosed()) {
            deliverResult(cursor);
        } else {
            forceLoad();
        }
    }

    @Override
    public void onCanceled(Cursor data) {
        close(data);
    }

    @Override
    protected void onReset() {
        super.onReset();
        close(cursor);
        cursor = null;
    }

    private static void close(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }
}
