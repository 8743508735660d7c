package com.galvolix.savefiledialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import media.picker.res.FolderPickerDialog;

/**
 * A dialog window with some options and form fields for chosing/changing file's
 * details such as file name, format, etc.
 */
public class ExportFileDialog extends DialogFragment {
    private static final String ARG_SAVE_DIR_TAG = "ARG_SAVE_DIR_TAG";
    private static final String ARG_SAVE_DIR_PATH = "ARG_SAVE_DIR_PATH";
    private static final String ARG_FORMAT = "ARG_FORMAT";
    private static final String ARG_DEFAULT_PREFIX = "ARG_DEFAULT_PREFIX";
    private static final String ARG_META_INFO = "ARG_META_INFO";
    private static final String PREF_DIR_PATH = "PREF_DIR_PATH";

    /**
     * String specifying current saving directory path, ending with a slash.
     */
    private String directoryPath;

    /**
     * Name of the file to be saved. Default value is a string representation of
     * current time.
     */
    private String fileName;

    /**
     * Format to be used for saving file. This should NOT be NULL. Tries
     * {@link String#toLowerCase()} on this value.
     */
    private String format;

    /**
     * Our preferences instance for saving directory path for later use. It is
     * saved using the key: {@link #prefKeyPrefix} + {@link #PREF_DIR_PATH}
     */
    private SharedPreferences prefs;

    /**
     * Preferences prefix to be used for saving last used directory. Key is
     * specified as: {@link #prefKeyPrefix} + {@link #PREF_DIR_PATH}
     *
     * @see #ARG_SAVE_DIR_TAG
     */
    private String prefKeyPrefix;

    /**
     * A flag specifying wether there are needed to show Meta data info or not.
     * Value is used via {@link #ARG_META_INFO}
     *
     * @see #newInstance(String, String, String, String, int, boolean,
     * OnExportListener)
     */
    private boolean showMetaInfo;

    /**
     * Metadata fields such as Album, Artist, Title, etc.
     */
    private EditText albumEdit;

    /**
     * Metadata fields such as Album, Artist, Title, etc.
     */
    private EditText artistEdit;

    /**
     * Metadata fields such as Album, Artist, Title, etc.
     */
    private EditText titleEdit;

    /**
     * Listener notified when the export is done.
     *
     * @see #setExportListener(OnExportListener)
     */
    private OnExportListener listener;

    private EditText fileNameEdit;
    private TextView formatView;
    private TextView directoryView;
    private Button changeFolderButton;
    private TextView cancelButton;
    private TextView doneButton;
    private LinearLayout metaInfoLayout;
    private TextView moreOptionsView;

    /**
     * Calling this method does not ensure that it will always have a unique
     * file name.
     */
    private void ensureUniqueFileName() {
        // Appends an increasing number directly to the name until no file exists. For example,
        // with song.mp3 and song1.mp3 already present, the name becomes song2. The check runs
        // once, when the view is created.
        final String PART_NAME = fileName;
        final String PART_FORMAT = format;
        final String PART_PATH = directoryPath;
        int version = 0;
        String part_version = "";
        File fileTest = new File(PART_PATH, fileName + part_version + format);
        while (fileTest.exists()) {
            part_version = String.format(Locale.ENGLISH, "%d", ++version);
            fileTest = new File(PART_PATH, PART_NAME + part_version + PART_FORMAT);
        }
        fileName += part_version;
    }

    /**
     * Show this dialog
     *
     * @param fragmentManager     Our Fragment manager used to show this dialog
     * @param saveDirPath         Default saving directory
     * @param saveDirTag          Default tag to save
     * @param defaultExportPrefix Default export prefix or name of the file to
     *                            be exported
     * @param format              File extension, for example "mp3"
     * @param theme               Theme style resource
     * @param listener            Instance of {@link OnExportListener} to be called when
     *                            export done
     * @return a reference to this dialog
     */
    public static ExportFileDialog show(FragmentManager fragmentManager, String saveDirPath, String saveDirTag, String defaultExportPrefix, String format, int theme, OnExportListener listener) {
        // Same as showWithOptions with the meta-info option turned on.
        return showWithOptions(fragmentManager, saveDirPath, saveDirTag, defaultExportPrefix, format, theme, true, listener);
    }

    /**
     * Show this dialog
     *
     * @param fm                  Our Fragment manager used to show this dialog
     * @param saveDirPath         Default saving directory
     * @param saveDirTag          Default tag to save
     * @param defaultExportPrefix Default export prefix or name of the file to
     *                            be exported
     * @param format              File extension, for example "mp3"
     * @param theme               Theme style resource
     * @param showMetaInfo        Tells the dialog if it should also show or hide the
     *                            meta-info (such as Title, Artist, Album) section or not.
     * @param listener            Instance of {@link OnExportListener} to be called when
     *                            export done
     * @return a reference to this dialog
     */
    public static ExportFileDialog showWithOptions(FragmentManager fm, String saveDirPath, String saveDirTag, String defaultExportPrefix, String format, int theme, boolean showMetaInfo, OnExportListener listener) {
        ExportFileDialog dialog = newInstance(saveDirPath, saveDirTag, defaultExportPrefix, format, theme, showMetaInfo, listener);
        // Only one dialog with this tag is kept; a previous one is dismissed and removed first.
        dismissExisting(fm, "ExportFileDialog");
        dialog.show(fm, "ExportFileDialog");
        return dialog;
    }

    /**
     * Arguments go into the Bundle so onCreate can read them. The listener and the theme are set
     * on the instance, which is retained when the activity is recreated.
     */
    private static ExportFileDialog newInstance(String saveDirPath, String saveDirTag, String defaultExportPrefix, String format, int theme, boolean showMetaInfo, OnExportListener listener) {
        ExportFileDialog dialog = new ExportFileDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SAVE_DIR_PATH, saveDirPath);
        bundle.putString(ARG_SAVE_DIR_TAG, saveDirTag);
        bundle.putString(ARG_DEFAULT_PREFIX, defaultExportPrefix);
        bundle.putString(ARG_FORMAT, format);
        bundle.putBoolean(ARG_META_INFO, showMetaInfo);
        dialog.setArguments(bundle);
        dialog.setExportListener(listener);
        dialog.setRetainInstance(true);
        // A theme of 0 falls back to StyleIds.FsdTheme.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, theme == 0 ? StyleIds.FsdTheme : theme);
        return dialog;
    }

    private void saveFile() {
        final String name = fileNameEdit.getText().toString().trim();
        // An empty or blank name becomes the current time in milliseconds.
        fileName = name.isEmpty() ? (new Date().getTime() + "") : name;
        // Replaces \ / : * ? # " < > | with underscores, so "a/b?c" becomes "a_b_c".
        fileName = fileName.replaceAll("[\\\\/:*?#\"<>|]", "_");
        format = formatView.getText().toString().toLowerCase().trim();
        // directoryPath already holds the full folder (onCreate, setDirectory); the shown text is
        // relative only inside external storage.
        if (!directoryPath.endsWith("/")) {
            directoryPath += "/";
        }
        // commit() writes synchronously, so the directory is stored before the listener runs.
        prefs.edit().putString(prefKeyPrefix + PREF_DIR_PATH, directoryPath).commit();
        // format already starts with ".", giving for example "<dir>/song2.mp3".
        final String OUTPUT_FILE = directoryPath + fileName + format;
        final SaveFileResult saveFileResult = new SaveFileResult(OUTPUT_FILE, titleEdit.getText().toString(),
                artistEdit.getText().toString(), albumEdit.getText().toString(), fileName + format);
        if (listener != null) {
            listener.onExport(saveFileResult);
        }
        dismiss();
    }

    private static void dismissExisting(FragmentManager fm, String tag) {
        Fragment frag = fm.findFragmentByTag(tag);
        if (frag != null) {
            ((DialogFragment) frag).dismiss();
            fm.beginTransaction().remove(frag).commit();
        }
    }

    /**
     * Read once when the class loads. onCreate re-reads it and adds a trailing slash.
     */
    public static File externalStorageDir = Environment.getExternalStorageDirectory();
    private static String externalStoragePath = externalStorageDir.getAbsolutePath();

    /**
     * Internal call to ensure that our form-fields are marked immediately when
     * user changes directory.
     *
     * @param dir A File specifying where to save the results. This should be a
     *            valid, writable directory.
     */
    private void setDirectory(File dir) {
        // Always stored with a trailing slash, so that name and format can be appended directly.
        directoryPath = dir.getAbsolutePath();
        if (!directoryPath.endsWith("/")) {
            directoryPath += "/";
        }
        String path = directoryPath;

        // Remove the root directory to get relative path for displaying in the
        // view
        if (path.startsWith(externalStoragePath)) {
            // With storage "/storage/emulated/0/", the directory "/storage/emulated/0/Music/" is
            // shown as "/Music/". A path outside that root is shown in full.
            path = path.substring(externalStoragePath.length());
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
        }

        directoryView.setText(path);
    }

    private boolean isUsableDirectory(String path) {
        // mkdirs() returns false if the directory already exists, so an
        // existing visible directory is accepted as well
        return !TextUtils.isEmpty(path) && (new File(path).mkdirs() || (new File(path).exists() && new File(path).isDirectory() && !new File(path).isHidden()));
    }

    /**
     * Runs from onViewCreated, after onCreateView has already made fileName unique, so the edit
     * shows the numbered name.
     */
    private void populateFields() {
        String path = directoryPath;
        // Show the path relative to the external storage root
        if (path.startsWith(externalStoragePath)) {
            path = path.substring(externalStoragePath.length());
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
        }

        directoryView.setText(path);
        formatView.setText(format);
        fileNameEdit.setText(fileName);
        setupListeners();
    }

    private void setupListeners() {
        changeFolderButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The chosen folder replaces directoryPath and the displayed path at once.
                FolderPickerDialog.show(getFragmentManager(), null, 0, new FolderPickerDialog.OnFolderSelectedListener() {
                    @Override
                    public void onFolderSelected(File dir) {
                        setDirectory(dir);
                    }
                });
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveFile();
            }
        });
    }

    @Override
    public void dismiss() {
        // Does nothing once the fragment is no longer added, for example on a second tap after the
        // dialog closed.
        if (isAdded()) {
            super.dismiss();
        }
    }

    /**
     * Sets the interface object for receiving events on operation complete.
     * This object will be notified when a save action has finished.
     *
     * @param listener Object implementing {@link OnExportListener}
     * @see SaveFileResult
     */
    public void setExportListener(OnExportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        externalStoragePath = externalStorageDir.getAbsolutePath();
        if (!externalStoragePath.endsWith("/")) {
            externalStoragePath += "/";
        }
        // A single preferences file named after the app's package holds the last directory for
        // every tag.
        prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        Bundle args = getArguments();
        prefKeyPrefix = args.getString(ARG_SAVE_DIR_TAG);
        if (!TextUtils.isEmpty(directoryPath)) {
            prefKeyPrefix += "_";
        }

        String pref_dir = prefs.getString(prefKeyPrefix + PREF_DIR_PATH, "");
        String defaultDir = args.getString(ARG_SAVE_DIR_PATH);
        // Lookup order is the last directory saved for this tag, then the passed default, then the
        // external storage root.
        if (isUsableDirectory(pref_dir)) {
            directoryPath = new File(pref_dir).getAbsolutePath();
        } else if (defaultDir != null && isUsableDirectory(defaultDir)) {
            directoryPath = new File(defaultDir).getAbsolutePath();
        } else {
            directoryPath = externalStoragePath;
        }
        // Retrieve the passed format now.
        String format = args.getString(ARG_FORMAT);
        // A null or blank format is rejected before anything else is done with it.
        if (format == null || TextUtils.isEmpty(format.trim())) {
            throw new IllegalArgumentException("Format should not be null");
        }

        // This is where our saved format will be stored.
        if (format.length() <= 1) {
            throw new IllegalArgumentException("Invalid format");
        } else {
            this.format = format.toLowerCase();
        }

        fileName = args.getString(ARG_DEFAULT_PREFIX);
        // An empty prefix becomes the current time in milliseconds. The same character replacement
        // as in saveFile follows.
        fileName = TextUtils.isEmpty(fileName) ? ("" + new Date().getTime()) : fileName;
        fileName = fileName.replaceAll("[\\\\/:*?#\"<>|]", "_");

        // Ensure the directory path ends with a slash
        if (!directoryPath.endsWith("/")) {
            directoryPath += "/";
        }

        // Guard against extensions without starting period
        if (!this.format.startsWith(".")) {
            // "mp3" becomes ".mp3", so the extension can be appended straight to the file name.
            this.format = "." + this.format;
        }
        showMetaInfo = args.getBoolean(ARG_META_INFO);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content view is set, which happens
            // after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fsd_export_file, container, false);

        fileNameEdit = view.findViewById(ViewIds.file_name);
        formatView = view.findViewById(ViewIds.format);
        directoryView = view.findViewById(ViewIds.directory);
        changeFolderButton = view.findViewById(ViewIds.change_folder);
        cancelButton = view.findViewById(ViewIds.cancel_action);
        doneButton = view.findViewById(ViewIds.done_action);
        metaInfoLayout = view.findViewById(ViewIds.meta_info);
        moreOptionsView = view.findViewById(ViewIds.more_options);
        albumEdit = view.findViewById(ViewIds.ed_album);
        artistEdit = view.findViewById(ViewIds.ed_artist);
        titleEdit = view.findViewById(ViewIds.ed_title);

        moreOptionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the link reveals the metadata fields and hides the link itself.
                metaInfoLayout.setVisibility(View.VISIBLE);
                moreOptionsView.setVisibility(View.GONE);
            }
        });

        // The meta info section starts hidden
        metaInfoLayout.setVisibility(View.GONE);
        // Visibility of the option to show meta info
        // only show the hyper link 'more options' if the flag is turned on
        moreOptionsView.setVisibility(showMetaInfo ? View.VISIBLE : View.GONE);
        // Must run before populateFields in onViewCreated, so the field shows the numbered name.
        ensureUniqueFileName();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set soft-input mode.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Keeps the keyboard closed when the dialog opens, and resizes the window when the
            // keyboard appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onDestroyView() {
        // The retained dialog's old window must not dismiss it when the activity is recreated.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateFields();
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnExportListener {
        void onExport(SaveFileResult result);
    }
}
