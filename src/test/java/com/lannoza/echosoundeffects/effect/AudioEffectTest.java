/*
 * Checks AudioEffect.create, which builds the effect class named by a type string and loads its
 * settings from a JSON object, and parseType, which maps names to EffectType. The first test gives
 * each type its own keys and reads back one or two values, some of them converted. The second
 * covers a missing enabled flag, an unknown type, null JSON and a value of the wrong kind. The
 * third fixes how names are matched.
 */
package com.lannoza.echosoundeffects.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannoza.echosoundeffects.effect.AudioEffect.EffectType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioEffectTest {

    /**
     * org.json is lenient, so the test JSON can use unquoted keys and single-quoted strings.
     */
    private static AudioEffect create(String type, String json) throws Exception {
        return AudioEffect.create(type, new JSONObject(json));
    }

    @Test
    public void createsEachEffectFromItsJsonKeys() throws Exception {
        // start 1000 and end 4000 give a duration of 4000 − 1000 = 3000.
        TrimEffect trim = (TrimEffect) create("trim", "{enabled:true,start:1000,end:4000,trimPath:'/t.mp3'}");
        assertEquals(EffectType.TRIM, trim.getType());
        assertTrue(trim.isEnabled());
        assertEquals(3000, trim.getDuration());

        FadeEffect fade = (FadeEffect) create("fade",
                "{fade_in:true,fade_out:false,fadein_duration:2000,fadeout_duration:0,duration_unit:'ms'}");
        assertTrue(fade.isFadeIn());
        // fadein_duration is given in ms and read back in seconds: 2000 becomes 2.0.
        assertEquals(2f, fade.getFadeInDuration(), 0.001f);

        DelayEffect delay = (DelayEffect) create("delay", "{channels_count:2,delay_unit:'ms',delays:[500,250]}");
        // The per-channel delays in ms come back in seconds: 500 and 250 become 0.5 and 0.25.
        assertArrayEquals(new float[]{0.5f, 0.25f}, delay.getDelays(), 0.001f);

        assertEquals(150, ((SpeedEffect) create("speed", "{speed:150,speed_unit:'percent'}")).getSpeed());
        assertEquals(6.5f, ((AmplifyEffect) create("amplify", "{amplify:6.5,amplify_unit:'dB'}")).getAmplify(), 0.001f);

        // The capitalized "Equalize" is accepted, in line with parseType ignoring case.
        EqualizerEffect eq = (EqualizerEffect) create("Equalize",
                "{gain_unit:'dB',band_unit:'Hz',preset:'Rock',preamp:-2,bands:{'60':4,'1000':-3}}");
        assertEquals("Rock", eq.getPreset());
        assertEquals(-2f, eq.getPreamp(), 0.001f);

        EchoEffect echo = (EchoEffect) create("echo", "{delay:0.4,decay:0.3,delay_unit:'seconds'}");
        // The echo delay goes the other way: 0.4 given in seconds is read back as 400 ms.
        assertEquals(400f, echo.getDelayMillis(), 0.01f);
        assertEquals(0.3f, echo.getDecay(), 0.001f);

        ChorusEffect chorus = (ChorusEffect) create("chorus",
                "{delay:40,rate:0.25,decay:0.4,depth:2,delay_unit:'ms',rate_unit:'Hz'}");
        assertEquals(2f, chorus.getDepth(), 0.001f);

        FlangerEffect flanger = (FlangerEffect) create("flanger", "{delay_unit:'ms',rate_unit:'Hz',feedback_unit:'%',"
                + "interp:'linear',shape:'sinusoidal',delay:2,depth:3,feedback:20,mix:70,rate:0.5,phase:25}");
        assertEquals(70, flanger.getMix());

        BassEffect bass = (BassEffect) create("bass",
                "{bass_gain_unit:'dB',bass_frequency_unit:'Hz',width_type:'h',bass_frequency:100,bass_gain:8}");
        assertEquals(8, bass.getGain());
        TrebleEffect treble = (TrebleEffect) create("treble",
                "{treble_gain_unit:'dB',treble_frequency_unit:'Hz',width_type:'h',treble_frequency:3000,treble_gain:-4}");
        assertEquals(3000, treble.getFrequency());
        PitchEffect pitch = (PitchEffect) create("pitch", "{pitch:1.2,pitch_main_frequency:44.1,pitch_frequency_unit:'kHz'}");
        assertEquals(1.2f, pitch.getPitch(), 0.001f);
        // Even empty JSON yields an earwax effect.
        assertTrue(create("earwax", "{}") instanceof EarwaxEffect);
    }

    @Test
    public void missingEnabledUnknownTypesAndBadValues() throws Exception {
        // When enabled is missing, the effect comes out disabled.
        assertFalse(create("earwax", "{}").isEnabled());
        // An unknown type gives null, and so does null JSON for a known type.
        assertNull(create("reverb", "{}"));
        assertNull(AudioEffect.create("echo", null));
        // A failed load keeps the defaults but still gives the effect.
        SpeedEffect speed = (SpeedEffect) create("speed", "{enabled:true,speed:'fast'}");
        assertEquals(EffectType.SPEED, speed.getType());
    }

    @Test
    public void parseTypeIgnoresCaseAndSpaces() {
        // Surrounding spaces and letter case are ignored, but the name must match exactly
        // otherwise: "equalizer" is UNKNOWN. null also gives UNKNOWN rather than throwing.
        assertEquals(EffectType.ECHO, AudioEffect.parseType(" Echo "));
        assertEquals(EffectType.EQUALIZE, AudioEffect.parseType("EQUALIZE"));
        assertEquals(EffectType.UNKNOWN, AudioEffect.parseType("equalizer"));
        assertEquals(EffectType.UNKNOWN, AudioEffect.parseType(null));
    }
}
