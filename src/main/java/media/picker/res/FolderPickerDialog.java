/*
 * Shows a dialog that browses the file system one directory at a time and reports the chosen
 * folder. show() packs the start path into the arguments and stores the listener on the instance;
 * onCreate turns that path into currentDir, and onCreateView builds the views, wires the three
 * click paths and loads the first listing. After onCreate, every navigation goes through
 * openFolder, which changes currentDir, the path row and the adapter contents together.
 * onCreateView must run before openFolder, because openFolder writes to backView and adapter.
 */
package media.picker.res;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolix.savefiledialog.ViewIds;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.media.dirselector.LayoutIds;
import break_.new_.folderpicker.FolderAdapter;

/**
 * Folder chooser: lists the visible folders of the current directory, goes into a folder on tap and
 * back to the parent through the path row, and hands the current folder to the listener on select.
 */
public class FolderPickerDialog extends DialogFragment {
    private static final String TAG = "FolderPickerDialog";
    private static final String ARG_INITIAL_DIR = "ARG_INITIAL_DIR";

    /**
     * Kept on the instance, not in the arguments; when it is null, the select button only
     * dismisses.
     */
    private OnFolderSelectedListener listener;
    /**
     * The folder being listed and the one select hands out; openFolder replaces it on every
     * navigation.
     */
    private File currentDir;
    private FolderAdapter adapter;
    /**
     * The path row: it shows the absolute path of currentDir and, when tapped, goes up one level.
     */
    private TextView backView;

    /**
     * Shows the picker at initialDir, or at the external storage root when it is null.
     */
    public static FolderPickerDialog show(FragmentManager fm, String initialDir, int theme, OnFolderSelectedListener listener) {
        FolderPickerDialog dialog = new FolderPickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_INITIAL_DIR, initialDir);
        dialog.setArguments(args);
        dialog.listener = listener;
        // Retaining the instance keeps the listener field across activity recreation, since the
        // listener is not stored in the bundle.
        dialog.setRetainInstance(true);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, theme);
        dialog.show(fm, TAG);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String initialDir = getArguments().getString(ARG_INITIAL_DIR);
        // A null argument means no start path was given, so browsing begins at the external
        // storage root; the path is not checked here, and an unreadable one just shows an empty
        // list.
        currentDir = initialDir != null ? new File(initialDir) : Environment.getExternalStorageDirectory();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(StringIds.dsd_title);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dsd_folder_picker, container, false);
        backView = view.findViewById(ViewIds.back);
        ListView list = view.findViewById(ViewIds.list);
        Button select = view.findViewById(ViewIds.select);
        TextView empty = view.findViewById(android.R.id.empty);

        empty.setText(StringIds.dsd_no_files);
        list.setEmptyView(empty);
        adapter = new FolderAdapter(getActivity(), new ArrayList<File>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Every item is a directory, because openFolder only fills the adapter with
                // directories.
                openFolder(adapter.getItem(position));
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a file system root getParentFile returns null, so the tap does nothing there.
                if (currentDir.getParentFile() != null) {
                    openFolder(currentDir.getParentFile());
                }
            }
        });
        select.setText(StringIds.dsd_select_folder);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFolderSelected(currentDir);
                }
                // The dialog closes whether or not a listener was set.
                dismiss();
            }
        });
        // Loads the first listing only after adapter and backView are assigned, which openFolder
        // relies on.
        openFolder(currentDir);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The retained dialog's old window must not dismiss it when the activity is recreated.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void openFolder(File dir) {
        currentDir = dir;
        backView.setText(dir.getAbsolutePath());
        // Only non-hidden directories pass, so plain files never appear and a tap on an item can
        // only go down a level.
        File[] folders = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory() && !file.isHidden();
            }
        });
        // listFiles returns null when dir is not a directory or cannot be read; that becomes an
        // empty list, and the list then shows the empty view.
        List<File> items = folders == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(folders));
        Collections.sort(items, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Case-insensitive name order: alpha, Beta, gamma stay in that order, whereas a
                // plain compareTo would put Beta first.
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.setItems(items);
    }

    /**
     * Receives the folder that was shown when select was tapped.
     */
    public interface OnFolderSelectedListener {
        void onFolderSelected(File dir);
    }
}
