/*
 * Shows the TaskInfo array passed through createIntent as a list, sends each row's share and open
 * actions to MultiConvertActivity with the task's title, and may add a medium-rectangle banner
 * under the list. createIntent is the way in: it stores the results and the banner id under the
 * two keys that onCreate reads back. The bannerAd field is shared by loadBanner, its failure
 * listener and onDestroy, and each of them destroys the banner only while the field is non-null.
 */
package com.galvolix.fmpegmediaconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.util.AdHelper;
import app.media.util.FileUtils;
import break_.new_.this_.model.TaskInfo;
import break_.new_.this_.multiprocess.ProcessListAdapter;
import media.converter.core.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tasks of a finished queue; each result can be shared or opened.
 */
public class ConvertResultsActivity extends BaseActivity {

    /**
     * createIntent and onCreate must use these same keys, or the screen opens with an empty list
     * and no banner.
     */
    private static final String ARG_RESULTS = "ARG_RESULTS";
    private static final String ARG_BANNER_ID = "ARG_BANNER_ID";

    private AdView bannerAd;

    public static Intent createIntent(Context context, TaskInfo[] processes, String bannerId) {
        return new Intent(context, ConvertResultsActivity.class)
                .putExtra(ARG_RESULTS, processes)
                .putExtra(ARG_BANNER_ID, bannerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fmc_activity_convert_results);
        setTitle(R.string.fmc_results_title);

        List<TaskInfo> results = new ArrayList<>();
        // Each element is cast on its own, because the returned Parcelable[] cannot be cast to
        // TaskInfo[] as a whole. A missing extra leaves the list empty.
        Parcelable[] extra = getIntent().getParcelableArrayExtra(ARG_RESULTS);
        if (extra != null) {
            for (Parcelable p : extra) results.add((TaskInfo) p);
        }
        ProcessListAdapter adapter = new ProcessListAdapter(results);
        adapter.setListener(new ProcessListAdapter.ProcessListActionListener() {
            @Override
            public void onShare(TaskInfo process) {
                MultiConvertActivity.shareFile(ConvertResultsActivity.this, process.title);
            }

            @Override
            public void onOpen(TaskInfo process) {
                MultiConvertActivity.openFile(ConvertResultsActivity.this, process.title);
            }
        });
        RecyclerView list = findViewById(R.id.results_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The id can be null when the intent was built without one; loadBanner treats that like an
        // empty id.
        loadBanner(getIntent().getStringExtra(ARG_BANNER_ID));
    }

    private void loadBanner(String bannerId) {
        // TextUtils.isEmpty covers both null and "", so no AdView is made for either.
        if (TextUtils.isEmpty(bannerId) || !FileUtils.isNetworkAvailable(this)) return;
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAd.setAdUnitId(bannerId);
        FrameLayout parent = findViewById(R.id.banner_parent);
        parent.addView(bannerAd);
        AdHelper.loadBanner(bannerAd, new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Clearing the field after destroying the banner keeps onDestroy from destroying
                // it a second time.
                if (bannerAd != null) bannerAd.destroy();
                bannerAd = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no banner was made or its load failed.
        if (bannerAd != null) bannerAd.destroy();
    }
}
