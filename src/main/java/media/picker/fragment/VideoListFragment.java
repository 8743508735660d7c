/*
 * Shows the device's videos in a RecyclerView fed by a cursor loader, with search,
 * pull-to-refresh, sorting and multi-select through an action mode. loadVideos is the single path
 * for loading: it first checks storage permissions and launches a permission activity under
 * request 11 if they are missing. Otherwise it inits or restarts loader 2 with the current search
 * text as filter. The loader callbacks switch between the loading view and the list, swap the
 * cursor in, and prune the selection to match the new rows. A tap plays, picks or toggles
 * selection depending on whether actionMode is set. Picking sets resultPending, so later pauses
 * and view destruction clear the search and selection. Rows are read as column 0 title, 4 data
 * path and 9 id.
 */
package media.picker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import media.picker.Attrs;
import media.picker.IdResources;
import media.picker.LayoutResources;
import media.picker.MenuIds;
import media.picker.PickerStrings;

import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;
import com.galvolix.mediapicker.view.widget.recyclerfastscroll.RecyclerFastScroller;

import media.picker.adapter.SelectableCursorAdapter;
import media.picker.adapter.VideoAdapter;
import media.picker.loader.MediaCursorLoader;
import support.refresh.widget.RefreshLayout;
import support.action.mode.MediaActionMode;
import support.loader.app.LoaderManagerCompat;
import support.loader.content.AsyncLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoListFragment extends MediaListFragment {
    RecyclerView recyclerView;
    VideoAdapter adapter;
    RecyclerFastScroller fastScroller;
    RelativeLayout loadingView;
    EditText searchEdit;
    RefreshLayout swipeRefresh;
    /**
     * Non-null exactly while multi-select mode is active; onDestroyActionMode resets it to null.
     * Every tap handler branches on it.
     */
    MediaActionMode actionMode;
    /**
     * "Done" hands every selected path to notifyMediaClicked, and "sort" opens the sort dialog.
     * onPrepareActionMode returns false because nothing is updated there.
     */
    private MediaActionMode.ActionModeCallback actionModeCallback = new MediaActionMode.ActionModeCallback() {
        @Override
        public boolean onCreateActionMode(MediaActionMode mode, Menu menu) {
            getActivity().getMenuInflater().inflate(MenuIds.action_mode_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(MediaActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(MediaActionMode mode, MenuItem item) {
            if (item.getItemId() == IdResources.mpick_action_done) {
                notifyMediaClicked(adapter.getSelectedPaths());
                return true;
            } else if (item.getItemId() == IdResources.mpick_action_sort) {
                showSortDialog();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(MediaActionMode mode) {
            // The activity is cast to MediaPickActivity only while the fragment is attached.
            if (isAdded()) {
                ((MediaPickActivity) getActivity()).animateToPrimaryColor();
            }
            // Every exit from action mode clears the selection, so other code drops a selection by
            // calling actionMode.finish().
            if (adapter != null) {
                adapter.clearSelection();
            }
            actionMode = null;
        }
    };
    private SelectableCursorAdapter.SelectionListener itemClickListener = new SelectableCursorAdapter.SelectionListener() {
        @Override
        public void onPlayClick(View view, int position) {
            final Cursor c = adapter.getItem(position);
            // getItem can return null; such rows are ignored.
            if (c == null) return;
            String data = c.getString(4);
            long id = c.getLong(9);
            String title = c.getString(0);

            // In selection mode a play tap toggles the row and updates its mpick_active marker
            // directly, without a rebind. A count of 0 ends the mode, which also clears the
            // adapter. Otherwise the title shows the count, for example "3".
            if (actionMode != null) {
                adapter.toggleSelection(id, data);

                if (view != null) {
                    boolean selected = adapter.isSelected(id);
                    view.findViewById(IdResources.mpick_active).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                }

                int selectionCount = adapter.getSelectedCount();

                if (selectionCount == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(String.valueOf(selectionCount));
                }

                return;
            }

            // Outside selection mode the video plays, with media type 0.
            playMedia(0, data, title);
        }

        @Override
        public void onItemClick(View view, int position) {
            // Negative positions are ignored.
            if (position < 0) return;
            final Cursor c = adapter.getItem(position);
            if (c == null) return;
            String data = c.getString(4);
            long id = c.getLong(9);

            if (actionMode != null) {
                adapter.toggleSelection(id, data);

                if (view != null) {
                    boolean selected = adapter.isSelected(id);
                    view.findViewById(IdResources.mpick_active).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                }

                int selectionCount = adapter.getSelectedCount();

                if (selectionCount == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(String.valueOf(selectionCount));
                }

                return;
            }

            // Outside selection mode a tap picks just this one path.
            notifyMediaClicked(data);
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            if (position < 0) return false;
            final Cursor c = adapter.getItem(position);
            if (c == null) return false;
            long id = c.getLong(9);
            String data = c.getString(4);
            String title = c.getString(0);

            // Selection starts only with the multi-select argument set. A first long press toggles
            // the row on, the count becomes 1, and an action mode starts titled "1". A toggle that
            // empties the selection finishes any open mode.
            if (isMultiSelectArgument()) {
                adapter.toggleSelection(id, data);

                int selectionCount = adapter.getSelectedCount();


                if (view != null) {
                    boolean selected = adapter.isSelected(id);
                    view.findViewById(IdResources.mpick_active).setVisibility((selected ? View.VISIBLE : View.INVISIBLE));
                }

                if (selectionCount == 0) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {

                    if (actionMode == null) {
                        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
                    }

                    actionMode.setTitle(String.valueOf(selectionCount));
                }

                return true;
            }

            // Without multi-select, any open mode is closed and the long press plays the video;
            // the result of playMedia is what reports the press as consumed.
            if (actionMode != null) {
                actionMode.finish();
            }

            return playMedia(0, data, title);
        }
    };
    /**
     * Trimmed search text; empty means no filter. It also decides whether pull-to-refresh is
     * enabled.
     */
    private String searchQuery = "";
    /**
     * Set when paths are handed to the parent; onPause and onDestroyView then clear the search and
     * action mode. Only onDestroyView resets it.
     */
    private boolean resultPending;
    private LoaderManagerCompat.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManagerCompat.LoaderCallbacks<Cursor>() {

        @Override
        public AsyncLoader<Cursor> onCreateLoader(int id, Bundle args) {
            // The spinner appears only when there are no rows yet. The list is hidden during every
            // load, and the empty view stays suppressed until results arrive.
            if (adapter == null || adapter.getItemCount() == 0) {
                loadingView.setVisibility(View.VISIBLE);
            }

            recyclerView.setVisibility(View.INVISIBLE);
            adapter.setEmptyHidden(true);

            String filter = null;


            if (args != null) {
                filter = args.getString("ARG_FILTER");
            }

            // The filter is the ARG_FILTER value, an empty string when there is no search; the
            // sort comes from getSortIndex.
            return MediaCursorLoader.createVideoLoader(getActivity(), filter, getSortIndex());
        }

        @Override
        public void onLoadFinished(AsyncLoader<Cursor> aLoader, Cursor data) {
            // Results that arrive while the fragment is detached are ignored.
            if (!isAdded()) {
                return;
            }

            loadingView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            adapter.changeCursor(data);
            // Must run after changeCursor so the selection is checked against the new rows.
            pruneSelection(data);

            adapter.setEmptyHidden(false);
            Log.i("onLoadFinishedCalled", "true");

            // Stops the pull-to-refresh spinner whether or not a pull started this load.
            swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onLoaderReset(AsyncLoader<Cursor> aLoader) {
            if (!isAdded()) {
                return;
            }
            // Drops the adapter's cursor when the loader resets.
            adapter.changeCursor(null);
        }

    };

    /**
     * With a search active the cursor holds only matches, so selected ids missing from it are kept
     * if their file still exists on disk. Without a search, ids not found in column 9 of the
     * cursor are removed. Removal goes through the iterator of the set returned by getSelectedIds.
     */
    private void pruneSelection(Cursor data) {
        if (adapter == null || adapter.getSelectedCount() == 0) {
            return;
        }

        boolean selectionChanged = false;
        if (!TextUtils.isEmpty(searchQuery)) {
            final Iterator<Long> keys = adapter.getSelectedIds().iterator();
            while (keys.hasNext()) {
                final Long id = keys.next();
                final String path = adapter.getSelectedPath(id);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                } else {
                    selectionChanged = true;
                    keys.remove();
                }
            }
        } else {
            // A null or empty cursor clears the whole selection, through finishing the action mode
            // when one is open.
            if (data == null || !data.moveToFirst()) {

                if (actionMode != null) {
                    actionMode.finish();
                } else {
                    adapter.clearSelection();
                }
                return;
            }

            // contains on a list is linear, so this pass costs rows times selected ids.
            List<Long> cursorIds = new ArrayList<>();

            do {
                cursorIds.add(data.getLong(9));
            } while (data.moveToNext());

            // Iterate over all the selected items and remove those that don't exist anymore
            final Iterator<Long> keys = adapter.getSelectedIds().iterator();
            while (keys.hasNext()) {
                final Long id = keys.next();
                if (!cursorIds.contains(id)) {
                    keys.remove();
                    selectionChanged = true;
                }
            }
        }


        // Example: selected {5, 8} and cursor ids [5, 7]. Id 8 is removed, the count becomes 1,
        // the title becomes "1" and the adapter redraws. A count of 0 clears the selection
        // instead.
        if (selectionChanged) {
            int selectionCount = adapter.getSelectedCount();

            if (selectionCount == 0) {
                if (actionMode != null) {
                    actionMode.finish();
                } else {
                    adapter.clearSelection();
                }
            } else {
                if (actionMode != null) {
                    actionMode.setTitle(String.valueOf(selectionCount));
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Returns true when storage permissions are held. Otherwise it launches
     * PermissionsRequestActivity with the denied and rationale messages under request 11 and
     * returns false; loading resumes in onActivityResult.
     */
    private boolean showMultiSelectHint() {
        final String deniedMsg = getString(PickerStrings.mpick_permission_storage_relational,
                getString(PickerStrings.mpick_your_video));
        final String rationaleMsg = getString(PickerStrings.mpick_permission_storage_perm_deny,
                getString(PickerStrings.mpick_your_video));

        if (!PermissionsRequestActivity.hasStoragePermissions(getActivity())) {
            final String[] requiredPermissions = PermissionsRequestActivity.REQUIRED_PERMISSIONS;
            final Intent intent = PermissionsRequestActivity.createIntent(getActivity(), requiredPermissions, new
                    String[]{deniedMsg, rationaleMsg});
            startActivityForResult(intent, 11);
            return false;
        }

        return true;
    }

    /**
     * The first call uses initLoader; later calls use restartLoader so the new filter and sort
     * take effect. For example, typing "cat" restarts loader 2 with ARG_FILTER "cat".
     */
    private void loadVideos() {
        if (showMultiSelectHint() && getActivity() != null) {
            Bundle args = new Bundle();
            args.putString("ARG_FILTER", searchQuery);

            LoaderManagerCompat loaderManager = getActivity().getSupportLoaderManager();

            AsyncLoader<Cursor> videoLoader = loaderManager.getLoader(2);

            if (videoLoader == null) {
                loaderManager.initLoader(2, args, loaderCallbacks);
            } else {
                loaderManager.restartLoader(2, args, loaderCallbacks);
            }
        }
    }

    /**
     * After a pick, the action mode is closed and the search cleared before the flag resets.
     * Clearing the text fires the watcher, which reloads with no filter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (resultPending) {
            if (actionMode != null) {
                actionMode.finish();
            }
            if (searchEdit != null && !TextUtils.isEmpty(searchEdit.getText())) {
                searchEdit.setText(null);
            }
            resultPending = false;
        }
    }

    @Override
    public void onSortChanged() {
        // A sort change reloads with the current filter.
        loadVideos();
    }

    @Override
    public int getMediaType() {
        // 0 is the same type this fragment passes to playMedia and canSwitchLayout.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.mpick_fragment_videos, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(IdResources.recycler_view);
        fastScroller = (RecyclerFastScroller) rootView.findViewById(IdResources.fastscroller);
        swipeRefresh = (RefreshLayout) rootView.findViewById(IdResources.refresh_layout);
        loadingView = (RelativeLayout) rootView.findViewById(IdResources.loading);
        searchEdit = (EditText) rootView.findViewById(IdResources.ed_search);

        // The adapter starts with no cursor; rows arrive in onLoadFinished.
        adapter = new VideoAdapter(getActivity(), null);
        adapter.setEmptyView(rootView.findViewById(IdResources.no_data));
        adapter.setListener(itemClickListener);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), Attrs.mpick_colorAccent));
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
            }
        });

        recyclerView.setHasFixedSize(true);
        // Layout type 0 is applied only if canSwitchLayout allows it; the result is ignored here.
        canSwitchLayout(0);

        // Pull-to-refresh is disabled while the fast-scroll handle is held. On release it is
        // re-enabled only when no search is active. Returning false leaves the touch to the
        // scroller.
        fastScroller.setOnHandleTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    swipeRefresh.setRefreshing(false);
                    swipeRefresh.setEnabled(false);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    swipeRefresh.setEnabled(TextUtils.isEmpty(searchQuery));
                }
                return false;
            }
        });

        fastScroller.attachRecyclerView(recyclerView);

        // The trimmed text is compared with the current query, so whitespace-only edits do not
        // reload. For example, "cat " after "cat" is ignored.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // User hasn't changed the query
                if (searchQuery.equals(s.toString().trim())) return;

                searchQuery = s.toString().trim();
                swipeRefresh.setEnabled(TextUtils.isEmpty(searchQuery));
                loadVideos();
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 11 comes from the permission check in showMultiSelectHint. If granted, loading
        // starts; otherwise a toast is shown and the hosting activity is finished.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                loadVideos();
            } else {
                if (getActivity() == null) return;

                Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(PickerStrings
                        .mpick_storage_permission_not_granted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                getActivity().finish();
            }
        }
    }

    @Override
    public void notifyMediaClicked(String... paths) {
        // Set before forwarding so the pause cleanup runs after the pick.
        resultPending = true;
        super.notifyMediaClicked(paths);
    }

    @Override
    public boolean shouldLoadOnStart() {
        return true;
    }

    /**
     * A null searchEdit means the view does not exist yet. Clearing a non-empty search fires the
     * watcher and reloads; any open action mode is closed.
     */
    @Override
    public void onCursorReady() {

        if (searchEdit == null) return;

        if (!TextUtils.isEmpty(searchEdit.getText())) {
            searchEdit.setText(null);
        }

        if (actionMode != null) {
            actionMode.finish();
        }

    }

    /**
     * Scrolls to the top only when the list is visible and has rows.
     */
    @Override
    public void onSelectionCleared() {
        if (recyclerView != null && adapter != null && recyclerView.getVisibility() == View.VISIBLE && adapter
                .getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the activity exists, because loadVideos needs getActivity for
        // permissions and the loader manager.
        loadVideos();
        setLayoutSwitchVisible(true);
    }

    /**
     * Does the same cleanup as onDestroyView but leaves resultPending set, so it repeats on every
     * pause until the view is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (resultPending) {
            if (actionMode != null) {
                actionMode.finish();
            }
            if (searchEdit != null && !TextUtils.isEmpty(searchEdit.getText())) {
                searchEdit.setText(null);
            }
        }
    }

    /**
     * Refuses, returning false, while the adapter is missing or its empty view is hidden, as it is
     * during a load.
     */
    @Override
    public boolean canSwitchLayout(int layoutType) {
        if (adapter == null || adapter.getEmptyHidden()) {
            return false;
        }

        adapter.applyLayoutType(recyclerView, layoutType);
        return true;
    }

}
