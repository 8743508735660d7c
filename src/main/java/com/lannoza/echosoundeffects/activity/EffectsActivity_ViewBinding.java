/*
 * Binds an EffectsActivity's views and click handlers from its inflated layout. Three required
 * views are looked up by id, checked against their types and stored in the activity's fields. The
 * apply and toggle_enable_effects views call the activity's apply and toggleEnableFilters through
 * ButterKnife's debouncing listener.
 */
package com.lannoza.echosoundeffects.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvolix.audioeffects.audiopreview.AudioPreview;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.lannoza.echosoundeffects.R;

public class EffectsActivity_ViewBinding implements Unbinder {
  public EffectsActivity_ViewBinding(final EffectsActivity target, View source) {
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mAudioPreview = Utils.findRequiredViewAsType(source, R.id.audio_preview, "field 'mAudioPreview'", AudioPreview.class);
    target.mListViewEffects = Utils.findRequiredViewAsType(source, R.id.effects, "field 'mListViewEffects'", DynamicListView.class);
    target.mSwToggleEnableEffects = Utils.findRequiredViewAsType(source, R.id.sw_toggle_enable_effects, "field 'mSwToggleEnableEffects'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply, "method 'apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_enable_effects, "method 'toggleEnableFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleEnableFilters();
      }
    });
  }

  /**
   * Nothing is cleared on unbind, so the fields and listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
