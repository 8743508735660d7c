/*
 * Lets the user pick a single file through an external app rather than listing media in-app. A
 * button launches a get-content chooser filtered by a MIME type that depends on the media-type
 * argument, and falls back to a MediaStore pick intent. onActivityResult resolves the returned Uri
 * to a filesystem path and checks that the file exists before passing it to notifyMediaClicked,
 * which for media type 1 can reject the file with a dialog. onCreate must read mediaType before
 * onCreateView runs, because the view setup throws for any type other than 0 or 1.
 */
package media.picker.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.io.file.util.FileHelper;
import media.picker.IdResources;
import media.picker.LayoutResources;
import media.picker.PickerStrings;

import java.io.File;

public class FileBrowseFragment extends MediaListFragment {

    /**
     * MIME filter for the picker intent; it is set only in onCreateView, so it stays null until
     * the view exists.
     */
    private String mimeType;

    /**
     * Read from the arguments in onCreate; -1 when the argument is missing, which makes
     * onCreateView throw.
     */
    private int mediaType;

    FrameLayout selectButton;


    /**
     * The key written here must match the one onCreate reads back.
     */
    public static FileBrowseFragment newInstance(int mediaType) {
        FileBrowseFragment fragment = new FileBrowseFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_MEDIA_TYPE", mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldLoadOnStart() {
        return false;
    }

    /**
     * Uses the application context, so the fragment must still be attached for getActivity to be
     * non-null.
     */
    private void showToast(int message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Tries a get-content chooser first; if no activity can handle it, falls back to ACTION_PICK
     * on the video collection for type 0 and the audio collection otherwise. If that also fails,
     * nothing is shown. Both launches use request code 100, which onActivityResult matches.
     */
    private void showMultiSelectHint() {

        Intent intent = FileHelper.createGetContentIntent();
        intent.setType(mimeType);
        final Intent chooserIntent = Intent.createChooser(intent, getString(PickerStrings.mpick_pick_file));
        try {
            startActivityForResult(chooserIntent, 100);
        } catch (ActivityNotFoundException e) {
            Uri targetUri = mediaType == 0 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            final Intent chooser = new Intent(Intent.ACTION_PICK, targetUri);
            try {
                startActivityForResult(chooser, 100);
            } catch (ActivityNotFoundException ex) {
                // No app can pick the file; nothing to do
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaType = getArguments().getInt("ARG_MEDIA_TYPE", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.mpick_fragment_browse, container, false);

        selectButton = (FrameLayout) rootView.findViewById(IdResources.select_file);
        int hintRes;
        switch (mediaType) {
            case 0:
                mimeType = "video/*";
                hintRes = PickerStrings.mpick_browser_video;
                break;
            case 1:
                mimeType = "*/*";
                hintRes = PickerStrings.mpick_browser_audio;
                break;
            default:
                throw new IllegalArgumentException(mediaType + " is unknown data type");
        }

        String mediaTypeHint = getString(hintRes);
        TextView browsingHint = (TextView) rootView.findViewById(IdResources.browsing_hint);
        browsingHint.setText(getString(PickerStrings.mpick_open_browse_hint, mediaTypeHint.toLowerCase()));

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMultiSelectHint();
            }
        });


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 is handled here. A cancelled result, or one without a Uri, does nothing
        // and shows no toast.
        if (requestCode == 100) {
            int message = 0;
            if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                final Uri uri = data.getData();

                // Get the File path from the Uri
                String path = FileHelper.getPath(getActivity(), uri);
                // An empty path shows the invalid-path toast, and a missing file shows the
                // not-found toast. An existing file is forwarded, and the return skips the toast.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        notifyMediaClicked(path);
                        return;
                    } else {
                        message = PickerStrings.mpick_file_not_found;
                    }
                } else {
                    message = PickerStrings.mpick_invalid_path;
                }

                showToast(message);

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void notifyMediaClicked(String... paths) {
        // For type 1, a path that FileHelper classifies as other than 2, with a known MIME type,
        // is dropped after a dialog. A path with an empty MIME type passes through. The OK button
        // only dismisses the dialog.
        if (mediaType == 1) {
            if (FileHelper.getMediaType(paths[0]) != 2 && !TextUtils.isEmpty(FileHelper.getMimeType(paths[0]))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                builder.setTitle(getString(PickerStrings.mpick_note));
                builder.setMessage(getString(PickerStrings.mpick_invalid_audio_type_message));
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setCancelable(true);
                builder.create().show();
                return;
            }
        }
        super.notifyMediaClicked(paths);
    }
}
