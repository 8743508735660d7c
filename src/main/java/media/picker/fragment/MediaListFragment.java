/*
 * Abstract base fragment for lists of video or audio files. It keeps a layout mode (list or grid),
 * a sort index and whether the layout switch is visible, and it builds and handles an options menu
 * with sort, multi-select hint and layout items. Clicks on media reach the host activity through
 * OnMediaClickListener, which onAttach takes from the context, so notifyMediaClicked only delivers
 * once the fragment is attached. Subclasses decide when loading starts (shouldLoadOnStart),
 * whether a layout change is allowed (canSwitchLayout), which media type the hint names
 * (getMediaType) and what happens after a new sort is picked (onSortChanged).
 */
package media.picker.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import media.picker.core.DrawableIds;
import media.picker.core.IdResources;
import media.picker.core.MenuIds;
import media.picker.core.PickerArrays;
import media.picker.core.PickerStrings;

import com.galvolix.musicplayerdialog.MusicPlayerDialog;
import com.galvolix.videoplayer.player.VideoPlayer;

import support.fragment.base.BaseFragment;

public abstract class MediaListFragment extends BaseFragment {

    /**
     * Current layout: 0 is list (the default), 1 is grid.
     * */
    private int layoutMode = 0;

    /**
     * Interface we listen to when listening for video / audio clicks.
     * */
    private OnMediaClickListener listener;
    /**
     * Whether the list/grid switch shows in the options menu. A change only takes effect once the
     * menu is prepared again. setLayoutSwitchVisible forces that.
     */
    private boolean layoutSwitchVisible = false;

    /**
     * Index of the chosen entry in the mpick_sort_options array. It starts at 0, which pre-selects
     * the first entry, and only showSortDialog changes it.
     */
    private int sortIndex;

    /**
     * Invalidation happens only when the value actually changes. If the fragment has no activity
     * yet, the new value is still stored and is applied the next time onPrepareOptionsMenu runs.
     */
    public void setLayoutSwitchVisible(boolean layoutSwitchVisible) {
        if (this.layoutSwitchVisible != layoutSwitchVisible) {
            this.layoutSwitchVisible = layoutSwitchVisible;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Default for subclasses. showMultiSelectHint treats 1 as audio and every other value,
     * including this -1, as video.
     */
    public int getMediaType() {
        return -1;
    }

    /**
     * Passes the media selected by the user to the listener.
     * */
    public void notifyMediaClicked(String... filePaths) {
        // Before onAttach the listener is null, so a call here is silently dropped.
        if (listener != null) {
            listener.onMediaClick(filePaths);
        }
    }

    /**
     * Plays a given video (type 0) or audio (type 1) file.
     * */
    boolean playMedia(int type, String filePath, String title) {
        // Returns false for any type other than 0 or 1, so the caller can tell that nothing was
        // launched.
        switch (type) {
            case 0:
                VideoPlayer.launchPlayer(getActivity(), filePath, title);
                return true;
            case 1:
                MusicPlayerDialog.showForFile(getActivity(), filePath);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shouldLoadOnStart runs inside this onCreate, so an override must not rely on state that
        // a subclass sets up after calling super.onCreate.
        setLoaderAutoStart(shouldLoadOnStart());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.media_sort_menu, menu);

        // This result is used without a null check, so the inflated menu must contain the
        // multiselect item; the change-layout item below is checked first.
        menu.findItem(IdResources.mpick_action_multiselect)
                .setVisible(isMultiSelectArgument());

        // The label and icon name the mode the user would switch to: in list mode (0) the item
        // offers the grid label and grid icon.
        if (menu.findItem(IdResources.mpick_action_change_layout) != null) {
            menu.findItem(IdResources.mpick_action_change_layout)
                    .setTitle(getString(layoutMode == 0 ?
                    PickerStrings.mpick_change_layout_grid : PickerStrings.mpick_change_layout_list));
            menu.findItem(IdResources.mpick_action_change_layout)
                    .setIcon(layoutMode == 0 ? DrawableIds.ic_action_grid
                    : DrawableIds.ic_action_list);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        /**
         * This makes sure that the container activity has implemented
         * the callback interface. If not, it throws an exception.
         * */
        try {
            // The host context must implement the interface; otherwise the cast fails and is
            // rethrown with a message naming the context.
            listener = (MediaListFragment.OnMediaClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnMediaClickListener");
        }
    }

    /**
     * Interface definition for a callback to be invoked when a file is clicked.
     * */
    public interface OnMediaClickListener {
        void onMediaClick(String... filePaths);
    }

    /**
     * Receives the target mode. Returning false leaves layoutMode and the menu item unchanged, and
     * onOptionsItemSelected then returns false.
     */
    public boolean canSwitchLayout(int mode) {
        return true;
    }

    public abstract boolean shouldLoadOnStart(); 

    /**
     * Reads the ARG_MULTI_SELECT flag. Missing arguments or a missing key both give false, which
     * hides the multiselect item.
     */
    public boolean isMultiSelectArgument() {
        Bundle args = getArguments();
        return args != null && args.getBoolean(
                "ARG_MULTI_SELECT", false);
    }

    /**
     * Empty by default; subclasses override it.
     */
    public void onCursorReady() {
    }

    /**
     * Empty by default; subclasses override it.
     */
    public void onSelectionCleared() {
    }

    public int getSortIndex() {
        return sortIndex;
    }
    
    /**
     * The dialog opens with the current sortIndex checked. Tapping any entry, even the one already
     * checked, dismisses the dialog, stores the index and calls onSortChanged. Cancelling leaves
     * sortIndex untouched.
     */
    public void showSortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(getResources().getStringArray(
                PickerArrays.mpick_sort_options), sortIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                sortIndex = which;
                onSortChanged();
            }
        });
        builder.setTitle(PickerStrings.mpick_sort);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Runs after sortIndex has been updated, so an override can read the new value through
     * getSortIndex.
     */
    public void onSortChanged() {
        
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Repeats the title and icon logic of onCreateOptionsMenu and also applies
        // layoutSwitchVisible, so invalidateOptionsMenu brings the item in line with the current
        // layoutMode.
        super.onPrepareOptionsMenu(menu);

        if (menu.findItem(IdResources.mpick_action_change_layout) != null) {
            menu.findItem(IdResources.mpick_action_change_layout).setVisible(layoutSwitchVisible);
            menu.findItem(IdResources.mpick_action_change_layout)
                    .setTitle(getString(layoutMode == 0 ?
                            PickerStrings.mpick_change_layout_grid : PickerStrings.mpick_change_layout_list));
            menu.findItem(IdResources.mpick_action_change_layout)
                    .setIcon(layoutMode == 0 ? DrawableIds.ic_action_grid
                            : DrawableIds.ic_action_list);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdResources.mpick_action_sort) {
            showSortDialog();
            return true;
        }

        if (item.getItemId() == IdResources.mpick_action_multiselect) {
            return showMultiSelectHint();
        }

        // Handle list / grid mode switch
        if (item.getItemId() == IdResources.mpick_action_change_layout) {
            // Toggles between the two modes: from 0 the target is 1, from 1 (or any other value)
            // it is 0. If the switch is allowed, the item now offers the mode just left; for
            // example, after moving to grid it shows the list label and list icon.
            int mode = layoutMode == 0 ? 1 : 0;
            boolean canSwitchLayout = canSwitchLayout(mode);
            if (canSwitchLayout) {
                layoutMode = mode;
                item.setTitle(getString(layoutMode == 0 ?
                        PickerStrings.mpick_change_layout_grid : PickerStrings.mpick_change_layout_list));
                item.setIcon(layoutMode == 0 ? DrawableIds.ic_action_grid
                        : DrawableIds.ic_action_list);
            }
            return canSwitchLayout;
        }

        // Items not handled here are passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false without a dialog when the fragment is detached. Otherwise it returns true even
     * when the activity is finishing and the dialog is not shown.
     */
    private boolean showMultiSelectHint() {
        if (getActivity() == null) return false;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(PickerStrings.mpick_multiselect_hint_alert_title);
        // The message template gets the audio or video action text inserted, depending on whether
        // getMediaType() returns 1.
        builder.setMessage(getString(PickerStrings.mpick_multiselect_hint_alert_message,
                getString(getMediaType() == 1 ?
                        PickerStrings.mpick_multi_select_action_audio_txt :
                        PickerStrings.mpick_multi_select_action_video_txt)));
        // A no-op listener; the button still closes the dialog, as AlertDialog buttons do by
        // default.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Do nothing here.
            }
        });
        Dialog dialog = builder.create();
        // Showing a dialog on a finishing activity is skipped.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return true;
    }
}
