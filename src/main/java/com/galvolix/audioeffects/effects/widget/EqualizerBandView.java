/*
 * Displays one equalizer band as a vertical seek bar, a label with the band frequency and a label
 * with the current level in dB. The bar's progress, from 0 to 400, is turned into a level through
 * EqualizerPresets in both directions, and every progress change updates the dB label and is
 * passed on to one OnBandValueChangeListener.
 */
package com.galvolix.audioeffects.effects.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import break_.new_.new_.const_.equalizer.EqualizerPresets;

import java.util.Locale;

@SuppressLint("ViewConstructor")
public class EqualizerBandView extends FrameLayout {

    private float band;
    private TextView bandLabel;
    private TextView valueLabel;
    private EqualizeVerticalSeekBar seekBar;

    public interface OnBandValueChangeListener {
        void onValueChanged(EqualizerBandView view, float value, boolean user);
    }

    private OnBandValueChangeListener listener;

    private final EqualizeVerticalSeekBar.OnVerticalSeekBarChangeListener seekBarListener = new EqualizeVerticalSeekBar.OnVerticalSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(EqualizeVerticalSeekBar verticalSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(EqualizeVerticalSeekBar verticalSeekBar) {

        }

        @Override
        public void onProgressChanged(EqualizeVerticalSeekBar seekBar, int progress, boolean fromUser) {
            // This runs for user drags and for setValue calls alike; fromUser is the bar's
            // tracking flag, which is true only while a touch has started on the thumb.
            float value = EqualizerPresets.progressToLevel(progress);
            valueLabel.setText(String.format(Locale.US, "%.1f dB", value));
            if (listener != null) {
                listener.onValueChanged(EqualizerBandView.this, value, fromUser);
            }
        }
    };

    public EqualizerBandView(@NonNull Context context, float band) {
        super(context);
        init(context, band);
    }

    private void init(Context context, float band) {

        LayoutInflater.from(context).inflate(LayoutIds.equalizer_bar, this, true);

        seekBar = findViewById(ViewIds.equalizer_seek);
        valueLabel = findViewById(ViewIds.equalizer_value);
        // The maximum is set before the initial progress, so the level-to-progress result is
        // applied within a range of 0 to 400.
        seekBar.setMax(400);
        // The bar's listener is attached only afterwards, so this first progress change triggers
        // no callback, and the label is set directly on the next line.
        seekBar.setProgress(EqualizerPresets.levelToProgress(0));
        valueLabel.setText(String.format(Locale.US, "%.1f dB", 0f));
        seekBar.setOnVerticalSeekBarChangeListener(seekBarListener);

        bandLabel = findViewById(ViewIds.equalizer_band);

        // Frequencies are rounded to a whole number. For example, 62.4 gives "62 Hz", 999.4 gives
        // "999 Hz", and 3600 gives 3.6 + 0.5, cut to "4 kHz".
        bandLabel.setText(band < 999.5f
                ? ((int) (0.5f + band)) + " Hz"
                : ((int) ((band / 1000) + 0.5f)) + " kHz");

        this.band = band;
    }

    public float getBand() {
        return band;
    }

    /**
     * The level is read back from the bar's integer progress, so it can differ slightly from the
     * dB value last passed to setValue.
     */
    public float getBandValueIndB() {
        return EqualizerPresets.progressToLevel(seekBar.getProgress());
    }

    public void setListener(OnBandValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(float dB) {
        valueLabel.setText(String.format(Locale.US, "%.1f dB", dB));
        // Setting the progress fires onProgressChanged, which writes the label again from the
        // converted progress and notifies the listener with fromUser false unless a touch is in
        // progress.
        seekBar.setProgress(EqualizerPresets.levelToProgress(dB));
    }
}
