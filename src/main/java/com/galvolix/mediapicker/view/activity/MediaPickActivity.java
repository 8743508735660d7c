/*
 * Lets the user pick video or audio from a tabbed pager, then either returns the chosen paths as
 * this activity's result or forwards them to an activity the caller named. createIntent packs
 * every option into extras. onCreate reads them back in setupBanner and setupViewPager, and
 * onMediaClick reads them again when a page reports a choice. The result stays RESULT_CANCELED
 * until a choice arrives. Entering the action mode animates the tab strip to another colour and
 * animateToPrimaryColor animates it back, while the optional banner follows the activity's pause,
 * resume and destroy.
 */
package com.galvolix.mediapicker.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import picker.core.res.Attrs;
import picker.core.res.IdResources;
import picker.core.res.LayoutResources;
import picker.core.res.PickerStrings;

import com.galvolix.mediapicker.util.ActivityUtils;
import com.galvolix.mediapicker.util.AdRequests;
import com.galvolix.mediapicker.view.widget.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.picker.fragment.FileBrowseFragment;
import media.picker.fragment.MediaCaptureFragment;
import media.picker.fragment.MediaListFragment;
import media.picker.fragment.MediaPickFragment;
import media.picker.fragment.VideoListFragment;

import support.fragment.pager.BaseFragment;
import support.fragment.pager.BasePageAdapter;
import support.fragment.pager.FragmentManager2;
import support.action.mode.MediaActionMode;

public class MediaPickActivity extends ToolbarActivity
        implements MediaListFragment.OnMediaClickListener {
    /**
     * Assigned in setupViewPager; both colour animations recolour it, so they rely on
     * setupViewPager having run during onCreate.
     */
    private PagerSlidingTabStrip tabStrip;
    /**
     * Null unless setupBanner built a banner; the lifecycle overrides check for null before
     * pausing, resuming or destroying it.
     */
    private AdView adView;

    /**
     * True when some installed app handles the record-sound intent; decides whether the audio
     * picker gets a record tab.
     */
    private boolean hasSoundRecorder() {
        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        return intent.resolveActivity(getPackageManager()) != null;
    }

    /**
     * Constructs an Intent for selecting media.
     *
     * @param context
     *            - Can not be null.
     * @param typeOfData
     *            - Type of media data, 0 for video or 1 for audio
     * @param bannerAdId
     *            - Adds a banner to the media view with this id when the internet connection is available
     */
    public static Intent createIntent(final Context context, final int typeOfData,
                                      final int placeHolderRes,
                                      final Class<?> targetClass, final Bundle bundle, final String bannerAdId) {
        // Single-choice form: passes selectMultiple as false to the full overload.
        return createIntent(context, typeOfData, placeHolderRes, targetClass, bundle, false, bannerAdId);
    }

    /**
     * Constructs an Intent for selecting media.
     *
     * @param context
     *            - Can not be null.
     * @param typeOfData
     *            - Type of media data, 0 for video or 1 for audio
     * @param bannerAdId
     *            - Adds a banner to the media view with this id when the internet connection is available
     */
    public static Intent createIntent(final Context context, final int typeOfData,
                                      final int placeHolderRes,
                                      final Class<?> targetClass, final Bundle bundle,
                                      final boolean selectMultiple, final String bannerAdId) {
        // Checked up front because the Intent constructor below needs the context to name this
        // activity.
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }

        // Each option travels as an extra that is read back later: media type and place holder by
        // setupViewPager, banner id by setupBanner, and target class, target extras and
        // multi-select by onMediaClick. The place-holder value reaches only the audio page (type
        // 1), and the bundle may be null.
        final Intent intent = new Intent(context, MediaPickActivity.class);
        intent.putExtra("ARG_MEDIA_TYPE", typeOfData);
        intent.putExtra("ARG_TARGET_CLASS", targetClass);
        intent.putExtra("ARG_TARGET_EXTRAS", bundle);
        intent.putExtra("ARG_BANNER_ID", bannerAdId);
        intent.putExtra("ARG_MULTI_SELECT", selectMultiple);
        intent.putExtra("ARG_PLACE_HOLDER", placeHolderRes);
        return intent;
    }

    private boolean canCaptureVideo() {
        final Intent captureVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
// check if any app is available to handle the intent, and if a camera is available
        return captureVideoIntent.resolveActivity(getPackageManager()) != null &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Builds the pages in a fixed order: the list page for the media type, then the file browser,
     * then a record page when the device can capture that type, so the pager holds two or three
     * pages. A media type other than 0 or 1, including the default -1 when the extra is missing,
     * throws.
     */
    private void setupViewPager() {
        final int typeOfData = getIntent().getIntExtra("ARG_MEDIA_TYPE", -1);
        tabStrip = findViewById(IdResources.tabs);
        final ViewPager pager = findViewById(IdResources.pager);
        final FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());

        BaseFragment mediaFragment;
        Bundle args = new Bundle();
        // Copied into the list page's arguments so the fragment knows whether more than one choice
        // is allowed; a missing extra means single choice.
        args.putBoolean("ARG_MULTI_SELECT", getIntent().getBooleanExtra("ARG_MULTI_SELECT", false));

        int fragmentTitle;

        switch (typeOfData) {
            case 0:
                fragmentTitle = PickerStrings.mpick_videos;
                mediaFragment = new VideoListFragment();
                mediaFragment.setArguments(args);
                break;
            case 1:
                fragmentTitle = PickerStrings.mpick_audio;
                mediaFragment = new MediaPickFragment();
                // Only the audio page receives the place-holder resource; 0 is passed when the
                // caller gave none.
                args.putInt("ARG_PLACE_HOLDER", getIntent().getIntExtra("ARG_PLACE_HOLDER", 0));
                mediaFragment.setArguments(args);
                break;
            default:
                throw new IllegalArgumentException(typeOfData + " is unknown data type");
        }

        adapter.addPage(mediaFragment, getString(fragmentTitle));
        // The file browser receives the same numeric type as the list page, 0 for video or 1 for
        // audio.
        adapter.addPage(FileBrowseFragment.newInstance(typeOfData), getString(PickerStrings.mpick_other));

        //Add recording page when a recorder is available
        if (typeOfData == 0 && canCaptureVideo()) {
            mediaFragment = MediaCaptureFragment.newInstance(0);
            adapter.addPage(mediaFragment, getString(PickerStrings.mpick_record));
        } else if (typeOfData == 1 && hasSoundRecorder()) {
            mediaFragment = MediaCaptureFragment.newInstance(1);
            adapter.addPage(mediaFragment, getString(PickerStrings.mpick_record));
        }

        // The limit equals the page count (2 or 3), so every page stays created off screen instead
        // of being torn down when the user switches tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        tabStrip.setViewPager(pager);

        //Hide keyboard and refresh data on view change
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ActivityUtils.hideKeyboard(MediaPickActivity.this);
                // Every page, not only the selected one, is cast to MediaListFragment and told its
                // cursor is ready, so all pages refresh each time the selection moves.
                for (Object fr : adapter.getFragments()) {
                    ((MediaListFragment) fr).onCursorReady();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // A click on the tab that is already showing clears that page's selection instead
                // of switching pages.
                if (pager.getCurrentItem() == position) {
                    ((MediaListFragment) adapter.getItem(position)).onSelectionCleared();
                }
            }
        });
    }

    /**
     * Hides the banner area when no ad id was passed or no network is reported; otherwise places a
     * centred smart banner in the container and starts loading it.
     */
    private void setupBanner() {
        final String bannerAdId = getIntent().getStringExtra("ARG_BANNER_ID");
        if (TextUtils.isEmpty(bannerAdId) || !isNetworkAvailable(this)) {
            //hide ads
            findViewById(IdResources.banner_container).setVisibility(View.GONE);
            return;
        }

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(bannerAdId);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        FrameLayout bannerContainer = findViewById(IdResources.banner_container);
        // Empties the container first so the new banner is the only child.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView, params);

        AdRequests.loadAd(adView, new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is shown only once an ad loads. The container's layout params are
                // cast to LinearLayout's type, so the container must sit inside a LinearLayout,
                // and its height switches to wrap content so it fits the ad.
                adView.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) bannerContainer.getLayoutParams())
                        .height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
    }


    @Override
    public void finish() {
        //Hide the keyboard before closing the window
        ActivityUtils.hideKeyboard(this);
        super.finish();
    }

    /**
     * Reverses the colour change made in startSupportActionMode, from the action-mode colour back to the primary
     * colour, over 300 ms. The status bar switches at once rather than animating.
     */
    public void animateToPrimaryColor() {
        final int from = ContextCompat.getColor(this, Attrs.mpick_actionModeColorPrimary);
        final int to = ContextCompat.getColor(this, Attrs.mpick_colorPrimary);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                from, to);
        colorAnimation.setDuration(300); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                // Called once per animation frame with the colour blended between from and to.
                tabStrip.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window w = getWindow();
            if (w != null) {
                w.setStatusBarColor(ContextCompat.getColor(this, Attrs.mpick_colorPrimaryDark));
            }
        }
        colorAnimation.start();
    }

    @Override
    public void onMediaClick(String... files) {
        ActivityUtils.hideKeyboard(this);
        // A null choice means cancel: the activity finishes with the RESULT_CANCELED set in
        // onCreate.
        if (files == null) {
            finish();
            return;
        }

        // With a target class, the choice is forwarded by starting that activity, with the
        // caller's extras copied first and ARG_RETURN_DATA set to true, and this activity stays
        // open. Without a target class, the choice becomes this activity's RESULT_OK result and it
        // finishes.
        final Class<?> targetClass = (Class<?>) getIntent().getSerializableExtra("ARG_TARGET_CLASS");
        if (targetClass != null) {
            final Bundle data = getIntent().getBundleExtra("ARG_TARGET_EXTRAS");
            final Intent intent = new Intent(this, targetClass);
            if (data != null) {
                intent.putExtras(data);
            }
            if (!getIntent().getBooleanExtra("ARG_MULTI_SELECT", false)) {
                // Single choice sends only files[0], parsed as the Intent's data URI; multiple
                // choice sends every path as a string list under "data".
                intent.setData(Uri.parse(files[0]));
            } else {
                intent.putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(files)));
            }
            intent.putExtra("ARG_RETURN_DATA", true);
            startActivity(intent);
        } else {
            final Intent data = new Intent();
            if (!getIntent().getBooleanExtra("ARG_MULTI_SELECT", false)) {
                data.setData(Uri.parse(files[0]));
            } else {
                data.putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(files)));
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }


    /**
     * Reports whether the active network is connected. If asking the connectivity service throws,
     * the answer is true, so a banner load is still attempted.
     */
    boolean isNetworkAvailable(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni;
        try {
            ni = cm.getActiveNetworkInfo();
        } catch (final RuntimeException ignored) {
            return true;
        }
        return ni != null && ni.isConnected();
    }

    @Override
    public MediaActionMode startSupportActionMode(final MediaActionMode.ActionModeCallback callback) {
        // The colours change only when the base class actually starts an action mode. The tab
        // strip then fades from the primary to the action-mode colour over 300 ms, and on API 21
        // and later the status bar switches at once; animateToPrimaryColor undoes both.
        final MediaActionMode am = super.startSupportActionMode(callback);
        if (am != null) {
            final int from = ContextCompat.getColor(this, Attrs.mpick_colorPrimary);
            final int to = ContextCompat.getColor(this, Attrs.mpick_actionModeColorPrimary);
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                    from, to);
            colorAnimation.setDuration(300); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(final ValueAnimator animator) {
                    tabStrip.setBackgroundColor((Integer) animator.getAnimatedValue());
                }

            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window w = getWindow();
                if (w != null) {
                    w.setStatusBarColor(ContextCompat.getColor(this, Attrs.mpick_actionModeColorPrimaryDark));
                }
            }
            colorAnimation.start();
        }
        return am;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come first: ToolbarActivity's setContentView binds the toolbar, and the setup steps
        // below look up views in this layout.
        setContentView(LayoutResources.mpick_activity_media);

        // Default result, so backing out or a null choice reports cancel.
        setResult(RESULT_CANCELED, null);
        setupBanner();
        // Assigns tabStrip, which both colour animations use.
        setupViewPager();
    }


    @Override
    protected void onDestroy() {
        // adView exists only if setupBanner created one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Keeps pages and titles in two parallel lists filled by addPage, so page i has title i. Pages
     * are added only during setupViewPager.
     */
    private class FragmentAdapter<T extends BaseFragment> extends BasePageAdapter {
        private final List<T> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        FragmentAdapter(final FragmentManager2 fm) {
            super(fm);
        }

        private List<T> getFragments() {
            return fragments;
        }

        @Override
        public T getItem(final int position) {
            // Positions at or past the end give null.
            if (position >= fragments.size()) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // always report pages as changed
            return -2;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return titles.get(position);
        }

        void addPage(final T fragment, final String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

}
