package com.lannoza.echosoundeffects.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adutils.nativeadloader.NativeAdFrameLayout;
import com.lannoza.echosoundeffects.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The layout must contain native_content or binding throws; unbind does not clear nativeAd.
    target.nativeAd = Utils.findRequiredViewAsType(source, R.id.native_content, "field 'nativeAd'", NativeAdFrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
