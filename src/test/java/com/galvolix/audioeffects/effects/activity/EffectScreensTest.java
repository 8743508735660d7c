/*
 * Opens each effect activity with Screens.open and a createIntent carrying its values. Each test
 * then checks the value labels, the exact audio filter that filter() takes from the built command,
 * and that assertRenders renders and plays the preview. It also checks the extras Done returns
 * after a control changes. A second open passes a value outside the control's range, to pin what
 * the screen shows instead. setUp makes one 3 s mp3 tone for every test, and the 3000 passed to
 * most intents matches it.
 */
package com.galvolix.audioeffects.effects.activity;

import static com.galvolix.audioeffects.effects.activity.Screens.assertRenders;
import static com.galvolix.audioeffects.effects.activity.Screens.done;
import static com.galvolix.audioeffects.effects.activity.Screens.filter;
import static com.galvolix.audioeffects.effects.activity.Screens.open;
import static com.galvolix.audioeffects.effects.activity.Screens.seek;
import static com.galvolix.audioeffects.effects.activity.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;

import com.lannoza.echosoundeffects.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each effect screen: values in, controls, a change, Done extras, the preview filter, fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class EffectScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String mp3;

    @Before
    public void setUp() {
        mp3 = Screens.tone(context);
    }

    @Test
    public void amplify() throws Exception {
        AmplifyEffectActivity a = open(AmplifyEffectActivity.class, AmplifyEffectActivity.createIntent(context, mp3, 3000, 6.5f, true));
        assertEquals("6.5 dB", text(a, R.id.amplify_value));
        // The dB value goes into volume= unchanged, after the atrim step.
        assertEquals("atrim=0.0:3.5,volume=6.5dB", filter(a.buildCommand()));
        assertRenders(a);
        // Progress 300 maps to 10 dB in the result.
        seek(a, R.id.amplify_seek).setProgress(300);
        Intent result = done(a);
        assertEquals(10f, result.getFloatExtra("EXTRA_AMPLIFY", 0), 0f);
        assertEquals("dB", result.getStringExtra("EXTRA_AMPLIFY_UNIT"));
        assertTrue(result.getBooleanExtra("EXTRA_ENABLED", false));

        a = open(AmplifyEffectActivity.class, AmplifyEffectActivity.createIntent(context, mp3, 3000, 25f, true));
        // 25 dB lies outside the slider, so the label falls back to 0.0 dB.
        assertEquals("0.0 dB", text(a, R.id.amplify_value));
    }

    @Test
    public void bass() throws Exception {
        BassEffectActivity a = open(BassEffectActivity.class, BassEffectActivity.createIntent(context, mp3, 3000, 5, true));
        assertEquals("5", text(a, R.id.bass_value));
        // The gain goes into bass= at a fixed 100 Hz, which Done also returns as
        // EXTRA_BASS_FREQUENCY.
        assertEquals("atrim=0.0:3.0,bass=frequency=100:width_type=o:gain=5", filter(a.buildCommand()));
        assertRenders(a);
        seek(a, R.id.bass_seek).setProgress(30);
        Intent result = done(a);
        // Progress 30 maps to a gain of 10.
        assertEquals(10, result.getIntExtra("EXTRA_BASS_GAIN", 0));
        assertEquals(100, result.getIntExtra("EXTRA_BASS_FREQUENCY", 0));

        a = open(BassEffectActivity.class, BassEffectActivity.createIntent(context, mp3, 3000, 30, true));
        // 30 is out of range and shows 0, while -1 is kept, so negative gains are valid.
        assertEquals("0", text(a, R.id.bass_value));
        a = open(BassEffectActivity.class, BassEffectActivity.createIntent(context, mp3, 3000, -1, true));
        assertEquals("-1", text(a, R.id.bass_value));
    }

    @Test
    public void treble() throws Exception {
        TrebleEffectActivity a = open(TrebleEffectActivity.class, TrebleEffectActivity.createIntent(context, mp3, 3000, -4, true));
        assertEquals("-4", text(a, R.id.treble_value));
        // Treble follows the same pattern at a fixed 10000 Hz.
        assertEquals("atrim=0.0:3.0,treble=frequency=10000:width_type=o:gain=-4", filter(a.buildFfmpegCommand()));
        assertRenders(a);
        seek(a, R.id.treble_seek).setProgress(40);
        Intent result = done(a);
        // Progress 40 maps to a gain of 20.
        assertEquals(20, result.getIntExtra("EXTRA_TREBLE_GAIN", 0));
        assertEquals(10000, result.getIntExtra("EXTRA_TREBLE_FREQUENCY", 0));

        a = open(TrebleEffectActivity.class, TrebleEffectActivity.createIntent(context, mp3, 3000, -21, true));
        // -21 is out of range and shows 0, while -1 is kept.
        assertEquals("0", text(a, R.id.treble_value));
        a = open(TrebleEffectActivity.class, TrebleEffectActivity.createIntent(context, mp3, 3000, -1, true));
        assertEquals("-1", text(a, R.id.treble_value));
    }

    @Test
    public void speed() throws Exception {
        SpeedEffectActivity a = open(SpeedEffectActivity.class, SpeedEffectActivity.createIntent(context, mp3, 3000, 150, true));
        assertEquals("150 %", text(a, R.id.speed_value));
        // 150 % becomes atempo=1.5, the percentage divided by 100.
        assertEquals("atrim=0.0:3.0,atempo=1.5", filter(a.buildFfmpegCommand()));
        assertRenders(a);
        seek(a, R.id.speed_seek).setProgress(25);
        // Progress 25 maps to 75 %.
        assertEquals(75, done(a).getIntExtra("EXTRA_SPEED", 0));

        a = open(SpeedEffectActivity.class, SpeedEffectActivity.createIntent(context, mp3, 3000, 300, true));
        // 300 % is out of range and shows 100 %.
        assertEquals("100 %", text(a, R.id.speed_value));
    }

    @Test
    public void pitch() throws Exception {
        // The controller is kept so the test can pause and resume the screen.
        ActivityController<PitchEffectActivity> screen = Robolectric.buildActivity(PitchEffectActivity.class,
                PitchEffectActivity.createIntent(context, mp3, 44.5f, 48.0f, true)).setup();
        PitchEffectActivity a = screen.get();
        assertEquals("48.0", text(a, R.id.pitch_value));
        // The chosen 48.0 becomes asetrate=48000.0, and the 44.5 main frequency does not appear in
        // the filter.
        assertEquals("atrim=0.0:3.0,asetrate=48000.0", filter(a.buildCommand()));
        MediaPlayer player = assertRenders(a);
        // leaving the screen pauses the preview
        screen.pause();
        assertFalse(player.isPlaying());
        // The screen is resumed again before the change and Done, so it is back in the foreground.
        screen.resume();
        seek(a, R.id.pitch_seek).setProgress(500);
        Intent result = done(a);
        // Progress 500 maps to 51, and the main frequency is returned unchanged.
        assertEquals(51f, result.getFloatExtra("EXTRA_PITCH_FREQUENCY", 0), 0.001f);
        assertEquals(44.5f, result.getFloatExtra("EXTRA_PITCH_MAIN_FREQUENCY", 0), 0.001f);

        a = open(PitchEffectActivity.class, PitchEffectActivity.createIntent(context, mp3, 200f, 0.5f, true));
        // This out-of-range pair shows 48.1 rather than 0.5.
        assertEquals("48.1", text(a, R.id.pitch_value));
    }

    @Test
    public void echo() throws Exception {
        EchoEffectActivity a = open(EchoEffectActivity.class, EchoEffectActivity.createIntent(context, mp3, 3000, 0.5f, 0.6f, true));
        assertEquals("0.50", text(a, R.id.delay_value));
        assertEquals("0.60", text(a, R.id.loud_value));
        // The 0.5 s delay appears as 500.0 ms, both gains are fixed at 1.0, and the decay 0.6
        // passes through as is.
        assertEquals("atrim=0.0:3.0,aecho=1.0:1.0:500.0:0.6", filter(a.buildFfmpegCommand()));
        assertRenders(a);
        seek(a, R.id.loud_seek).setProgress(19);
        Intent result = done(a);
        assertEquals(0.5f, result.getFloatExtra("EXTRA_DELAY", 0), 0.001f);
        // Progress 19 on the loudness seek gives a decay of 0.2, and the delay stays at 0.5.
        assertEquals(0.2f, result.getFloatExtra("EXTRA_DECAY_FACTOR", 0), 0.001f);

        a = open(EchoEffectActivity.class, EchoEffectActivity.createIntent(context, mp3, 3000, 7f, 0f, true));
        // A delay of 7 and a decay of 0 are out of range and show 0.40 and 0.30.
        assertEquals("0.40", text(a, R.id.delay_value));
        assertEquals("0.30", text(a, R.id.loud_value));
    }

    @Test
    public void chorus() throws Exception {
        ChorusEffectActivity a = open(ChorusEffectActivity.class, ChorusEffectActivity.createIntent(context, mp3, 3000, 50f, 0.5f, 2f, 3f, true));
        assertEquals("50.00", text(a, R.id.delay_value));
        assertEquals("2.00", text(a, R.id.depth_value));
        // The fixed gains 1.0:1.0 are followed by delay, decay, speed and depth, so the rate 3
        // comes before the depth 2.
        assertEquals("atrim=0.0:3.0,chorus=1.0:1.0:50.0:0.5:3.0:2.0", filter(a.buildCommand()));
        assertRenders(a);
        // Done without any change returns the values passed in.
        Intent result = done(a);
        assertEquals(50f, result.getFloatExtra("EXTRA_DELAY", 0), 0.001f);
        assertEquals(3f, result.getFloatExtra("EXTRA_RATE", 0), 0.001f);

        a = open(ChorusEffectActivity.class, ChorusEffectActivity.createIntent(context, mp3, 3000, 150f, 0.5f, 2f, 3f, true));
        // A 150 ms delay is out of range and shows 80.40.
        assertEquals("80.40", text(a, R.id.delay_value));
    }

    @Test
    public void flanger() throws Exception {
        FlangeEffectActivity a = open(FlangeEffectActivity.class,
                FlangeEffectActivity.createIntent(context, mp3, 3000, 10f, 5f, -20, 50, 2f, 40, true));
        assertEquals("10.00", text(a, R.id.delay_value));
        assertEquals("-20", text(a, R.id.feedback_value));
        // Values reach flanger= in the order ffmpeg's flanger reads them: delay, depth, regen,
        // width, speed, shape, phase and interp. The feedback -20 fills regen, and the mix 50
        // fills width.
        assertEquals("atrim=0.0:3.0,flanger=10.0:5.0:-20:50:2.0:sinusoidal:40:linear", filter(a.buildFfmpegCommand()));
        assertRenders(a);
        Intent result = done(a);
        assertEquals(-20, result.getIntExtra("EXTRA_FEEDBACK", 0));
        assertEquals(50, result.getIntExtra("EXTRA_MIX", 0));
        assertEquals("sinusoidal", result.getStringExtra("EXTRA_SHAPE"));

        a = open(FlangeEffectActivity.class, FlangeEffectActivity.createIntent(context, mp3, 3000, 40f, 5f, 99, 50, 2f, 40, true));
        // The out-of-range 40 ms delay and 99 feedback show 0.00 and 0.
        assertEquals("0.00", text(a, R.id.delay_value));
        assertEquals("0", text(a, R.id.feedback_value));
    }

    @Test
    public void delay() throws Exception {
        DelayEffectActivity a = open(DelayEffectActivity.class,
                DelayEffectActivity.createIntent(context, mp3, 3000, 2, new float[]{0.5f, 9f}, true));
        ViewGroup channels = a.findViewById(R.id.channels);
        // Two channels give two rows in the channels container, each with its own delay seek.
        assertEquals(2, channels.getChildCount());
        assertEquals("0.50", text(channels.getChildAt(0), R.id.delay_value));
        // 9 s is out of range and shows 0.00.
        assertEquals("0.00", text(channels.getChildAt(1), R.id.delay_value));
        // The first channel's 0.5 s becomes 500 ms, and the channel values are joined with |.
        assertEquals("atrim=0.0:3.0,adelay=500|1", filter(a.buildFFmpegCommand()));
        assertRenders(a);
        ((android.widget.SeekBar) channels.getChildAt(1).findViewById(R.id.delay_seek)).setProgress(125);
        Intent result = done(a);
        assertEquals(2, result.getIntExtra("EXTRA_NUM_CHANNELS", 0));
        // Progress 125 on the second row gives 1.25 s.
        assertArrayEquals(new float[]{0.5f, 1.25f}, result.getFloatArrayExtra("EXTRA_DELAYS"), 0.001f);
    }

    @Test
    public void fade() throws Exception {
        // Fade-in starts checked at 1 s, and fade-out starts unchecked at 2 s, as the first filter
        // shows.
        FadeActivity a = open(FadeActivity.class, FadeActivity.createIntent(context, mp3, 3000, true, 1, false, 2, true));
        assertEquals("1s", text(a, R.id.fadein_time_txt));
        assertTrue(((CheckBox) a.findViewById(R.id.chk_fadein)).isChecked());
        assertEquals("atrim=0.0:3.0,afade=t=in:st=0.0:d=1", filter(a.buildCommand()));
        a.findViewById(R.id.fadeout_chk_toggle).performClick();
        // Turning on fade-out appends an afade out that starts at 3.0 - 2 = 1.0 s, so it ends with
        // the clip.
        assertEquals("atrim=0.0:3.0,afade=t=in:st=0.0:d=1,afade=t=out:st=1.0:d=2", filter(a.buildCommand()));
        assertRenders(a);
        Intent result = done(a);
        assertTrue(result.getBooleanExtra("EXTRA_FADE_OUT", false));
        assertEquals(2, result.getIntExtra("EXTRA_FADE_OUT_DURATION", 0));

        a = open(FadeActivity.class, FadeActivity.createIntent(context, mp3, 3000, true, 30, false, 0, true));
        // A 30 s fade-in exceeds the slider and shows 0s, and the resulting 0 s fade adds no afade
        // step.
        assertEquals("0s", text(a, R.id.fadein_time_txt));
        assertEquals("atrim=0.0:3.0", filter(a.buildCommand()));
    }

    @Test
    public void equalizer() throws Exception {
        // Ten bands, the first at 31 Hz; the last value, 25, is outside the band range.
        float[] bands = {3, 0, 0, 0, 0, 0, 0, 0, 0, 25};
        EqualizeEffectActivity a = open(EqualizeEffectActivity.class,
                EqualizeEffectActivity.createIntent(context, mp3, 3000, 44100f, "New", bands, 5f, true));
        assertEquals("5.0 dB", text(a, R.id.preamp_value));
        // 5 dB sits at progress 250 on the preamp seek.
        assertEquals(250, seek(a, R.id.preamp_seek).getProgress());
        ViewGroup columns = a.findViewById(R.id.equalizer_bands);
        assertEquals("3.0 dB", text(columns.getChildAt(0), R.id.equalizer_value));
        // The out-of-range 25 shows as 0.0 dB.
        assertEquals("0.0 dB", text(columns.getChildAt(9), R.id.equalizer_value));
        // The preamp becomes volume=5.0dB ahead of the per-band equalizer steps.
        assertTrue(filter(a.buildFilterCommand()).startsWith("atrim=0.0:3.0,volume=5.0dB,equalizer=31.0:width_type=o:width=1:g=3.0,"));
        assertRenders(a);
        // Done returns one JSON string holding the preamp, the preset name and the bands, keyed by
        // frequency text such as "31.0".
        JSONObject json = new JSONObject(done(a).getStringExtra("EXTRA_DATA_JSON"));
        assertEquals(5.0, json.getDouble("preamp"), 0.001);
        assertEquals("New", json.getString("preset"));
        assertEquals(3.0, json.getJSONObject("bands").getDouble("31.0"), 0.001);
    }

    @Test
    public void earwax() throws Exception {
        EarwaxEffectActivity a = open(EarwaxEffectActivity.class, EarwaxEffectActivity.createIntent(context, mp3, 3000, true));
        // The screen takes no effect values, and its preset action is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.preset_action).getVisibility());
        // aresample=44100 runs before earwax because ffmpeg's earwax filter accepts only 44100 Hz
        // input.
        assertEquals("atrim=0.0:3.0,aresample=44100,earwax", filter(a.buildFFmpegCommand()));
        assertRenders(a);
        a.findViewById(R.id.toggle).performClick();
        // Tapping the toggle row switches the enable switch off, and Done then reports
        // EXTRA_ENABLED as false.
        assertFalse(((Switch) a.findViewById(R.id.sw_toggle_enable_effect)).isChecked());
        assertFalse(done(a).getBooleanExtra("EXTRA_ENABLED", true));
    }
}
