/*
 * Shows a single record button whose hint text, icon and action depend on the media type passed in
 * the arguments bundle: type 1 starts a sound recorder, and any other value starts a video camera,
 * each through a chooser. When the launched activity returns OK with data, the returned URI is
 * turned into a file path and reported through notifyMediaClicked. No list is loaded when the
 * fragment starts.
 */
package media.picker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import media.picker.DrawableRes;
import media.picker.IdResources;
import media.picker.LayoutResources;
import media.picker.PickerStrings;
import app.io.file.util.FileHelper;

public class MediaCaptureFragment extends MediaListFragment {

    /**
     * Stays -1 when the fragment has no arguments, and -1 takes the video branch in every check
     * below.
     */
    private int mediaType = -1;

    /**
     * The type is stored under "ARG_MEDIA_TYPE", the key onCreate reads back, so an instance built
     * with the plain constructor keeps -1.
     */
    public static MediaCaptureFragment newInstance(int mediaType) {
        MediaCaptureFragment mediaCaptureFragment = new MediaCaptureFragment();
        Bundle b = new Bundle();

        b.putInt("ARG_MEDIA_TYPE", mediaType);
        mediaCaptureFragment.setArguments(b);

        return mediaCaptureFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            mediaType = arguments.getInt("ARG_MEDIA_TYPE", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutResources.mpick_fragment_record, container, false);

        FrameLayout recordButton = (FrameLayout) v.findViewById(IdResources.record);
        TextView recordHint = (TextView) v.findViewById(IdResources.record_hint);

        ImageView recordIcon = (ImageView) v.findViewById(IdResources.record_icon);
        // Only the value 1 selects the audio hint and microphone icon; every other value gets the
        // video hint and camera icon.
        recordHint.setText(
                getString(mediaType == 1 ? PickerStrings.mpick_audio_record_hint
                        : PickerStrings.mpick_capture_video_hint));

        recordIcon.setImageResource(mediaType == 1 ?
                DrawableRes.existed_mic_icon : DrawableRes.existed_cam_icon);

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaType == 1) {
                    launchAudioCapture();
                } else {
                    showMultiSelectHint();
                }
            }
        });

        return v;
    }

    private void showMultiSelectHint() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no installed app handles the action, resolveActivity returns null and the tap does
        // nothing, with no message shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Request code 120 is one of the two codes onActivityResult accepts.
            startActivityForResult(
                    Intent.createChooser(intent,
                            getString(PickerStrings.mpick_capture_share_title)),
                    120);
        }
    }

    private void launchAudioCapture() {
        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(
                    Intent.createChooser(intent,
                            getString(PickerStrings.mpick_capture_share_title)),
                    121);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without an Intent are dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            // Audio and video results share one path: resolve the returned URI and report it.
            case 121:
            case 120:
                String filePath = FileHelper.getPath(getActivity(), data.getData());

                // An empty or null path from FileHelper reports nothing.
                if (!TextUtils.isEmpty(filePath)) {
                    notifyMediaClicked(filePath);
                }

                break;
        }
    }

    /**
     * Returns false because this screen only records and has no list to load.
     */
    @Override
    public boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
