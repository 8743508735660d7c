/*
 * Tests two custom views inside a plain host activity. EffectsList is checked for its list and
 * grid layouts and for reporting the tapped item to its listener. EqualizerBandView is checked for
 * mapping seek progress to decibels both ways. The numbers checked fit dB = progress / 10 − 20: 0
 * ↦ −20, 400 ↦ 20 and 165 ↦ −3.5.
 */
package com.galvolix.audioeffects.effects.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.DrawableIds;
import break_.new_.new_.const_.effects.PresetInfo;
import com.lannoza.echosoundeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EffectWidgetsTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own resumed host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void effectsListShowsItemsAsListOrGridAndReportsTheTappedOne() {
        EffectsList list = new EffectsList(activity);
        // Set as the content view so the list is attached and laid out, and rows get real
        // positions.
        activity.setContentView(list);
        List<PresetInfo> effects = Arrays.asList(new PresetInfo(2, "Echo", DrawableIds.audeffect_ic_effect_layer),
                new PresetInfo(4, "Speed", DrawableIds.audeffect_ic_effect_layer),
                new PresetInfo(5, "Delay", DrawableIds.audeffect_ic_effect_layer));
        // A one-element array lets the lambda record the tapped item.
        final PresetInfo[] tapped = new PresetInfo[1];
        list.setOnEffectClickListener(info -> tapped[0] = info);
        list.setList(effects);
        // Lets the adapter bind and lay out its rows before their positions are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup items = (ViewGroup) ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(3, items.getChildCount());
        assertEquals("Speed", ((TextView) items.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // The default layout stacks rows: the second sits below the first at the same left edge.
        assertTrue(items.getChildAt(1).getTop() > items.getChildAt(0).getTop());
        assertEquals(items.getChildAt(0).getLeft(), items.getChildAt(1).getLeft());

        // View type 1 is a grid: the first two rows sit side by side, and the third wraps below
        // them.
        list.setViewType(1);
        shadowOf(Looper.getMainLooper()).idle();
        items = (ViewGroup) ((ViewGroup) list.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(items.getChildAt(0).getTop(), items.getChildAt(1).getTop());
        assertTrue(items.getChildAt(1).getLeft() > items.getChildAt(0).getLeft());
        assertTrue(items.getChildAt(2).getTop() > items.getChildAt(0).getTop());

        items.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets the same PresetInfo instance that was given to setList.
        assertSame(effects.get(1), tapped[0]);
    }

    @Test
    public void equalizerBandMapsProgressToDecibelsAndReportsChanges() {
        // The band's frequency, 1000 Hz, is shown as "1 kHz", and the band starts at 0 dB.
        EqualizerBandView band = new EqualizerBandView(activity, 1000f);
        final float[] reported = {Float.NaN};
        // Records the reported value and ignores the view and user-flag arguments.
        band.setListener((view, value, user) -> reported[0] = value);
        assertEquals("1 kHz", ((TextView) band.findViewById(R.id.equalizer_band)).getText().toString());
        assertEquals(0f, band.getBandValueIndB(), 0f);

        EqualizeVerticalSeekBar seek = band.findViewById(R.id.equalizer_seek);
        // Progress 400 is the top of the range: 400 / 10 − 20 = 20 dB. The listener fires and the
        // label shows "20.0 dB".
        seek.setProgress(400);
        assertEquals(20f, reported[0], 0f);
        assertEquals("20.0 dB", ((TextView) band.findViewById(R.id.equalizer_value)).getText().toString());
        seek.setProgress(0);
        assertEquals(-20f, band.getBandValueIndB(), 0f);

        // setValue moves the seek bar too: (−3.5 + 20) × 10 = 165. The listener is still called
        // for this programmatic change.
        band.setValue(-3.5f);
        assertEquals(165, seek.getProgress());
        assertEquals(-3.5f, reported[0], 0f);
    }
}
