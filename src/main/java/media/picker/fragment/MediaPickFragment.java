/*
 * Lists audio items from a cursor loader in a RecyclerView, with search filtering,
 * pull-to-refresh, a fast scroller and a multi-select action mode. loadMedia first checks storage
 * permission and starts a permission activity with request code 10 when it is missing. Otherwise
 * it starts or restarts loader 1 with the current filterQuery, and the loader callbacks swap the
 * cursor into the AudioAdapter and drop selections that vanished. A tap reports one path, or
 * toggles selection while actionMode is open; a long press opens the mode when multi-select is
 * allowed, and plays the item otherwise.
 */
package media.picker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.picker.Attrs;
import media.picker.DrawableRes;
import media.picker.IdResources;
import media.picker.LayoutResources;
import media.picker.MenuIds;
import media.picker.PickerStrings;
import media.picker.adapter.AudioAdapter;
import media.picker.adapter.SelectableCursorAdapter;
import media.picker.loader.MediaCursorLoader;

import support.loader.app.LoaderManagerCompat;
import support.loader.content.AsyncLoader;
import support.refresh.RefreshLayout;
import support.action.mode.MediaActionMode;

import com.galvolix.mediapicker.util.LinearLayoutManagerWithSmoothScroller;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;
import com.galvolix.mediapicker.view.widget.recyclerfastscroll.RecyclerFastScroller;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaPickFragment extends MediaListFragment {

    /**
     * These views are set in onCreateView and used by the loader callbacks, so loading is first
     * started from onActivityCreated, after the view exists.
     */
    RecyclerView recyclerView;
    RecyclerFastScroller fastScroller;
    RefreshLayout refreshLayout;
    RelativeLayout loadingView;
    EditText searchBox;
    /**
     * Non-null only while the multi-select action mode is open; every click handler checks it to
     * choose between toggling selection and reporting or playing.
     */
    MediaActionMode actionMode;
    AudioAdapter adapter;

    /**
     * Set by notifyMediaClicked; onStop and onDestroyView use it to close the action mode and
     * clear the search box once results were reported, and only onDestroyView resets it.
     */
    private boolean hasPendingSelection;

    private MediaActionMode.ActionModeCallback actionModeCallback = new MediaActionMode.ActionModeCallback() {

        @Override
        public void onDestroyActionMode(MediaActionMode actionMode) {
            // The mode can be destroyed after the fragment is detached, so the colour change runs
            // only while attached; the host is cast to MediaPickActivity.
            if (isAdded()) {
                ((MediaPickActivity) getActivity()).animateToPrimaryColor();
            }
            // Because selection is cleared here, finishing the action mode from any path also
            // drops the selection.
            if (adapter != null) {
                adapter.clearSelection();
            }
            // With the field null again, taps go back to reporting or playing single items.
            MediaPickFragment.this.actionMode = null;
        }

        @Override
        public boolean onPrepareActionMode(MediaActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(MediaActionMode actionMode, MenuItem menuItem) {
            if (menuItem.getItemId() == IdResources.mpick_action_done) {
                // Done reports every selected path in one call.
                notifyMediaClicked(adapter.getSelectedPaths());
                return true;
            }

            if (menuItem.getItemId() == IdResources.mpick_action_sort) {
                showSortDialog();
                return true;
            }

            return false;
        }

        @Override
        public boolean onCreateActionMode(MediaActionMode actionMode, Menu menu) {
            // Returning true lets the mode start with the inflated menu.
            getActivity().getMenuInflater().inflate(MenuIds.action_mode_menu, menu);
            return true;
        }
    };

    /**
     * Trimmed search text, where empty means no filter. Its emptiness decides whether
     * pull-to-refresh is enabled and which rule pruneSelection uses.
     */
    private String filterQuery = "";

    private LoaderManagerCompat.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManagerCompat.LoaderCallbacks<Cursor>() {

        @Override
        public AsyncLoader<Cursor> onCreateLoader(int id, Bundle args) {

            // The loading indicator appears only when the list has no items yet.
            if (adapter == null || adapter.getItemCount() == 0) {
                loadingView.setVisibility(View.VISIBLE);
            }

            // The list and empty view are hidden during a load so an old "no data" view does not
            // show through.
            recyclerView.setVisibility(View.INVISIBLE);
            adapter.setEmptyHidden(true);

            // Null when no bundle was passed; loadMedia always passes one, with an empty string
            // when there is no filter.
            String filter = null;
            if (args != null) {
                filter = args.getString("ARG_FILTER");
            }

            // The sort index is read on each load, so the reload from onSortChanged picks up the
            // new order.
            return MediaCursorLoader.createAudioLoader(getActivity(), filter, getSortIndex());
        }

        @Override
        public void onLoaderReset(AsyncLoader<Cursor> loader) {

            // Loader results can arrive after the fragment is detached, and its views are then
            // left alone.
            if (!isAdded()) return;

            adapter.changeCursor(null);
        }

        @Override
        public void onLoadFinished(AsyncLoader<Cursor> loader, Cursor data) {

            if (!isAdded()) return;

            loadingView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            // The selection is pruned against the new cursor before the empty view is allowed
            // back, and refreshing is stopped last, so the pull spinner ends once the list is
            // ready.
            adapter.changeCursor(data);

            pruneSelection(data);

            adapter.setEmptyHidden(false);

            refreshLayout.setRefreshing(false);
        }
    };

    // Drops selected items that are no longer present after a reload.
    private void pruneSelection(Cursor data) {
        if (adapter == null || adapter.getSelectedCount() == 0) {
            return;
        }

        boolean hasChange = false;

        // With a filter the cursor holds only matching rows, so a missing row does not mean the
        // item is gone; each selected path is checked on disk instead and dropped when it is empty
        // or no longer exists.
        if (!TextUtils.isEmpty(filterQuery)) {
            for (Iterator<Long> iterator = adapter.getSelectedIds().iterator();
                 iterator.hasNext(); ) {
                Long id = iterator.next();
                String uri = adapter.getSelectedPath(id);
                if (TextUtils.isEmpty(uri) || !new File(uri).exists()) {
                    iterator.remove();
                    hasChange = true;
                }
            }
        } else {

            // An empty unfiltered result leaves nothing to keep; finishing an open mode clears the
            // selection through onDestroyActionMode, otherwise it is cleared directly.
            if (data == null || !data.moveToFirst()) {
                if (actionMode == null) {
                    adapter.clearSelection();
                } else {
                    actionMode.finish();
                }
                return;
            }

            // Column 9 holds the same value the click handlers store as the selection id, so the
            // two can be compared.
            List<Long> ids = new ArrayList<>();
            do {
                ids.add(data.getLong(9));
            } while (data.moveToNext());

            for (Iterator<Long> iterator = adapter.getSelectedIds().iterator();
                 iterator.hasNext(); ) {
                Long id = iterator.next();
                if (!ids.contains(id)) {
                    iterator.remove();
                    hasChange = true;
                }
            }
        }


        // If 3 items were selected and 1 vanished, the title becomes "2" and the list is redrawn;
        // if none remain, the mode is closed or the selection cleared.
        if (hasChange) {
            int selectedCount = adapter.getSelectedCount();

            if (selectedCount == 0) {

                if (actionMode != null) {
                    actionMode.finish();
                } else {
                    adapter.clearSelection();
                }
            } else {
                if (this.actionMode != null) {
                    this.actionMode.setTitle(String.valueOf(selectedCount));
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    private SelectableCursorAdapter.SelectionListener itemClickListener =
            new SelectableCursorAdapter.SelectionListener() {

                @Override
                public void onPlayClick(View target, int position) {
                    // Negative positions and rows the adapter cannot supply are ignored.
                    if (position < 0) {
                        return;
                    }
                    Cursor cursor = adapter.getItem(position);

                    if (cursor == null) {
                        return;
                    }
                    // Column 1 is the path used for selection and playback, column 9 the id, and
                    // column 0 the title.
                    String uri = cursor.getString(1);
                    long id = cursor.getLong(9);

                    if (actionMode != null) {
                        adapter.toggleSelection(id, uri);

                        // Only the tapped row's marker is updated, rather than rebinding the whole
                        // list; target may be null.
                        if (target != null) {
                            boolean selected = adapter.isSelected(id);
                            target.findViewById(IdResources.mpick_active).setVisibility(
                                    selected ? View.VISIBLE : View.INVISIBLE);
                        }

                        int selectedCount = adapter.getSelectedCount();

                        // Deselecting the last item closes the mode, for example 1 selected,
                        // toggled, becomes 0, then finish().
                        if (selectedCount == 0) {
                            actionMode.finish();
                        } else {
                            actionMode.setTitle(String.valueOf(selectedCount));
                        }

                    } else {

                        String title = cursor.getString(0);

                        // With no action mode open, the play control plays the item rather than
                        // selecting it.
                        playMedia(1, uri, title);
                    }
                }

                @Override
                public void onItemClick(View target, int position) {
                    if (position < 0) {
                        return;
                    }
                    Cursor cursor = adapter.getItem(position);

                    if (cursor == null) {
                        return;
                    }
                    String uri = cursor.getString(1);
                    long id = cursor.getLong(9);
                    if (actionMode != null) {
                        adapter.toggleSelection(id, uri);

                        if (target != null) {
                            boolean selected = adapter.isSelected(id);
                            target.findViewById(IdResources.mpick_active).setVisibility(
                                    selected ? View.VISIBLE : View.INVISIBLE);
                        }

                        int selectedCount = adapter.getSelectedCount();

                        if (selectedCount == 0) {
                            actionMode.finish();
                        } else {
                            actionMode.setTitle(String.valueOf(selectedCount));
                        }
                    } else {
                        // A plain tap reports one path, which also sets hasPendingSelection.
                        notifyMediaClicked(uri);
                    }
                }

                @Override
                public boolean onItemLongClick(View target, int position) {
                    if (position < 0) {
                        return false;
                    }

                    Cursor cursor = adapter.getItem(position);

                    if (cursor == null) {
                        return false;
                    }

                    long id = cursor.getLong(9);
                    String uri = cursor.getString(1);
                    String title = cursor.getString(0);

                    // When multi-select is allowed, a long press toggles the item; the first one
                    // that leaves a selection starts the action mode through AppCompatActivity and
                    // titles it with the count.
                    if (isMultiSelectArgument()) {
                        adapter.toggleSelection(id, uri);

                        if (target != null) {
                            boolean selected = adapter.isSelected(id);
                            target.findViewById(IdResources.mpick_active).setVisibility(
                                    selected ? View.VISIBLE : View.INVISIBLE);
                        }

                        int selectedCount = adapter.getSelectedCount();

                        if (selectedCount == 0) {
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        } else {
                            if (actionMode == null) {
                                actionMode = ((androidx.appcompat.app.AppCompatActivity) getActivity())
                                        .startSupportActionMode(actionModeCallback);
                            }
                            actionMode.setTitle(String.valueOf(selectedCount));
                        }
                        return true;
                    }
                    // Without multi-select, any open mode is closed and the item is played, and
                    // playMedia's result becomes the long-click result.
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return playMedia(1, uri, title);
                }
            };

    @Override
    public int getMediaType() {
        // The same media type value is passed to playMedia by the handlers above.
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hasPendingSelection) {
            if (actionMode != null) {
                actionMode.finish();
            }
            if (searchBox != null && !TextUtils.isEmpty(searchBox.getText())) {
                // Clearing the text fires onTextChanged, which sees a changed, empty filter and
                // calls loadMedia.
                searchBox.setText(null);
            }
            hasPendingSelection = false;
        }
    }

    @Override
    public boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.mpick_fragment_audio, container, false);

        recyclerView = (RecyclerView) view.findViewById(IdResources.recycler_view);
        fastScroller = (RecyclerFastScroller) view.findViewById(IdResources.fastscroller);
        refreshLayout = (RefreshLayout) view.findViewById(IdResources.refresh_layout);
        loadingView = (RelativeLayout) view.findViewById(IdResources.loading);
        searchBox = (EditText) view.findViewById(IdResources.ed_search);

        // The accent colour is applied only while attached to an activity.
        if (getActivity() != null) {
            refreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(getActivity(), Attrs.mpick_colorAccent));
        }

        // Pull-to-refresh reruns the loader with the current filter.
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMedia();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManagerWithSmoothScroller(
                getActivity().getApplicationContext());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);

        DividerItemDecoration decorator =
                new DividerItemDecoration(
                        recyclerView.getContext(), llm.getOrientation());
        decorator.setDrawable(
                ContextCompat.getDrawable(getContext(), DrawableRes.mpick_inset_video_divider));

        recyclerView.addItemDecoration(decorator);

        // Stays 0 when there are no arguments or no "ARG_PLACE_HOLDER" key.
        int placeHolder = 0;

        if (getArguments() != null) {
            placeHolder = getArguments().getInt("ARG_PLACE_HOLDER", 0);
        }

        // The adapter starts with no cursor; onLoadFinished supplies one.
        adapter = new AudioAdapter(getActivity(), null, placeHolder);
        adapter.setEmptyView(view.findViewById(IdResources.no_data));
        adapter.setListener(itemClickListener);

        recyclerView.setAdapter(adapter);
        // While the fast-scroll handle is held, refresh is stopped and disabled so the drag is not
        // read as a pull. On release it is re-enabled only when no filter is set. Returning false
        // leaves the event to the scroller.
        fastScroller.setOnHandleTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(false);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshLayout.setEnabled(TextUtils.isEmpty(filterQuery));
                }
                return false;
            }
        });
        fastScroller.attachRecyclerView(recyclerView);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming means "rock" changed to "rock " does not trigger a reload.
                if (filterQuery.equals(s.toString().trim())) {
                    return;
                }

                filterQuery = s.toString().trim();
                // Pull-to-refresh is turned off while a filter is active.
                refreshLayout.setEnabled(TextUtils.isEmpty(filterQuery));
                loadMedia();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the permission request's code 10 is handled here. A refusal shows a centred toast
        // and closes the host activity, and a grant starts the load that was skipped.
        if (requestCode == 10) {
            if (resultCode != Activity.RESULT_OK) {
                if (getActivity() == null) {
                    return;
                }
                Toast toast = Toast.makeText(getActivity().getApplicationContext(),
                        getString(PickerStrings.mpick_storage_permission_not_granted),
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                getActivity().finish();
            } else {
                loadMedia();
            }
        }
    }

    // Returns true when storage access is granted; otherwise starts the permission request.
    private boolean showMultiSelectHint() {
        // The title and message are passed to the permission screen in that order.
        String title = getString(PickerStrings.mpick_permission_storage_relational,
                getString(PickerStrings.mpick_your_audio));
        String message = getString(PickerStrings.mpick_permission_storage_perm_deny,
                getString(PickerStrings.mpick_your_audio));

        if (!PermissionsRequestActivity.hasStoragePermissions(getActivity())) {
            Intent intent = PermissionsRequestActivity.createIntent(getActivity(),
                    PermissionsRequestActivity.REQUIRED_PERMISSIONS,
                    new String[]{title, message});
            startActivityForResult(intent, 10);
            return false;
        }

        return true;
    }

    private void loadMedia() {

        // When permission is missing, the request is already started, and the load is retried from
        // onActivityResult.
        if (!showMultiSelectHint()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        Bundle extras = new Bundle();
        extras.putString("ARG_FILTER", this.filterQuery);

        LoaderManagerCompat loaderManager = getActivity().getSupportLoaderManager();

        AsyncLoader<Cursor> loader = loaderManager.getLoader(1);

        // initLoader runs only the first time; later calls use restartLoader so a new filter or
        // sort index takes effect.
        if (loader == null) {
            loaderManager.initLoader(1, extras, loaderCallbacks);
        } else {
            loaderManager.restartLoader(1, extras, loaderCallbacks);
        }
    }

    @Override
    public void onSortChanged() {
        loadMedia();
    }

    @Override
    public void notifyMediaClicked(String... uris) {
        // Every report, single or multiple, marks the selection as pending before the parent
        // handles it.
        hasPendingSelection = true;
        super.notifyMediaClicked(uris);
    }

    @Override
    public void onCursorReady() {
        // Called before the view exists, there is nothing to reset.
        if (searchBox == null) {
            return;
        }

        if (!TextUtils.isEmpty(searchBox.getText())) {
            // Clearing the search text also reloads, through the text watcher.
            searchBox.setText(null);
        }

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onSelectionCleared() {
        // The list scrolls back to the top only when it is visible and holds items.
        if (recyclerView != null && adapter != null &&
                recyclerView.getVisibility() == View.VISIBLE &&
                adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first load, once the view and adapter exist.
        loadMedia();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onDestroyView, onStop keeps hasPendingSelection set, so the reset runs again on
        // the next stop until the view is destroyed.
        if (hasPendingSelection) {
            if (actionMode != null) {
                actionMode.finish();
            }
            if (searchBox != null && !TextUtils.isEmpty(searchBox.getText())) {
                searchBox.setText(null);
            }
        }
    }
}
