/*
 * Start screen that binds its views, initializes the Mobile Ads SDK and opens EffectsActivity when
 * the select-file view is clicked. It shows either a native ad or a fallback image, depending on
 * connectivity when the screen is created. The options menu holds one item that opens the privacy
 * policy page, and Back asks for confirmation before finishing. ButterKnife.bind fills in the
 * native ad view, and onDestroy releases it.
 */
package com.lannoza.echosoundeffects.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.adutils.nativeadloader.NativeAdFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lannoza.echosoundeffects.AppUtils;
import com.lannoza.echosoundeffects.DebouncedClickListener;
import com.lannoza.echosoundeffects.R;

public class MainActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind through MainActivity_ViewBinding, and null until onCreate binds the
     * layout.
     */
    NativeAdFrameLayout nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This must follow setContentView, because the binding looks up views in the inflated
        // layout, and nativeAd is used below.
        ButterKnife.bind(this);

        MobileAds.initialize(this, getString(R.string.admob_app_id));


        // Repeat taps are dropped until the posted reset runs, so a quick double tap does not
        // start the activity twice.
        findViewById(R.id.select_file).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                startActivity(new Intent(MainActivity.this, EffectsActivity.class));
            }
        });

        // Connectivity is checked only here, so the choice between the ad and the image stays as
        // made at creation.
        if (!AppUtils.isNetworkAvailable(this)) {
            findViewById(R.id.native_placeholder).setVisibility(View.GONE);
            findViewById(R.id.bottom_image).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.native_placeholder).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_image).setVisibility(View.INVISIBLE);
            nativeAd.loadAd(getString(R.string.native_ad_unit_id), new NativeAdFrameLayout.AdLoadListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdLoaded(UnifiedNativeAd ad) {
                    // This uses INVISIBLE, which keeps the placeholder's space in the layout once
                    // the ad is shown.
                    findViewById(R.id.native_placeholder).setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean inflateMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.privacy_policy_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.policy) {
            AppUtils.openUrl(this, "http://www.appmaker.example/privacy-policy.html");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never finishes the activity directly; only the dialog's exit button does.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exit_msg);
        builder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setCancelable(true);
        final Dialog dialog = builder.create();
        // The dialog is skipped if the activity is already finishing, where showing a window can
        // fail.
        if (!MainActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeAd.destroy();
    }
}
