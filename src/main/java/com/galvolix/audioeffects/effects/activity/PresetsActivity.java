/*
 * Lists the saved preset names of one effect, read from PresetStore, and lets the user pick one or
 * delete some. Picking one returns RESULT_OK with the preset name as the result intent's data.
 * Leaving any other way keeps RESULT_CANCELED. Both outcomes reuse the same resultIntent, so an
 * EXTRA_SHOULD_SYNC flag set by a delete rides along with either result.
 */
package com.galvolix.audioeffects.effects.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import break_.new_.new_.const_.equalizer.PresetStore;

import java.util.List;

public class PresetsActivity extends BaseEffectActivity2 {

  public static Intent createIntent(Context context, String effect) {
    // The effect string is the PresetStore key used both for listing presets and for deleting
    // them.
    return new Intent(context, PresetsActivity.class).putExtra("ARG_EFFECT", effect);
  }

  Intent resultIntent;
  String effectName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_presets);
    resultIntent = new Intent();
    // Set up front so that a back press still reports a canceled result, carrying any extras that
    // deletions add later.
    setResult(Activity.RESULT_CANCELED, resultIntent);
    ListView lv = findViewById(ViewIds.presets);
    effectName = getIntent().getStringExtra("ARG_EFFECT");
    String newTitle;
    // Capitalises the first letter for the title, so "speed" becomes "Speed". A one-letter or null
    // name is passed through unchanged.
    if (effectName != null && effectName.length() > 1) {
      String title = Character.toUpperCase(effectName.charAt(0)) + effectName.substring(1);
      newTitle = getString(StringIds.audeffect_presets_title, title);
    } else {
      newTitle = getString(StringIds.audeffect_presets_title, effectName);
    }
    setToolbarTitle(newTitle);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String preset = (String) parent.getAdapter().getItem(position);
        // The name travels as the result's data Uri, and callers read it back with getDataString.
        resultIntent.setData(Uri.parse(preset));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
      }
    });
    PresetStore presetStore = PresetStore.getInstance(this);
    List<String> presets = presetStore.getPresetNames(effectName);
    PresetAdapter adapter = new PresetAdapter(
        this,
        LayoutIds.preset_item,
        ViewIds.preset_title,
        presets
    );
    // When the list has no presets, the no_presets view shows in its place.
    lv.setEmptyView(findViewById(ViewIds.no_presets));
    lv.setAdapter(adapter);

  }

  class PresetAdapter extends ArrayAdapter<String> {

    PresetStore presetStore;

    public PresetAdapter(
        Context context, int resource, int textViewResourceId, List<String> objects) {
      super(context, resource, textViewResourceId, objects);
      presetStore = PresetStore.getInstance(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      // The listener is attached again on every getView call. A recycled row therefore deletes the
      // item at its current position, not the one it first showed.
      view.findViewById(ViewIds.delete_preset).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle(getString(StringIds.audeffect_delete_preset_alert_title, getItem(position)));
          builder.setMessage(StringIds.audeffect_delete_preset_alert_msg);
          builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              String presetName = getItem(position);
              // Only a successful store delete removes the row and tells the caller to sync. A
              // failure leaves both the list and the result untouched and shows the failure toast.
              if (presetStore.deletePreset(effectName, presetName)) {
                remove(presetName);
                Toast.makeText(getApplicationContext(), StringIds.audeffect_delete_preset_success, Toast.LENGTH_SHORT).show();
                resultIntent.putExtra("EXTRA_SHOULD_SYNC", true);
              } else {
                Toast.makeText(getApplicationContext(), StringIds.audeffect_delete_preset_filed, Toast.LENGTH_SHORT).show();
              }

            }
          });
          builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
          });
          Dialog dialog = builder.create();
          // The dialog is not shown once the activity is finishing, so it is never attached to a
          // window that is going away.
          if (!isFinishing()) {
            dialog.show();
          }
        }
      });
      return view;
    }

  }
}
