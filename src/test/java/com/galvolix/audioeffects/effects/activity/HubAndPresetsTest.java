/*
 * Robolectric tests that walk through the effects hub (AudioEffects) and the preset screens using
 * real activities built from intents. Each test builds a hub intent with IntentBuilder, opens the
 * screen it leads to with Screens.open, taps views, and passes results between screens with
 * receiveResult, as startActivityForResult would. Control moves from the hub to an effect screen
 * and on to PresetsActivity, and each answer travels back the same way. All screens get the tone
 * made in setUp. PresetStore is shared by the whole process, so preset rows are found by name and
 * never by a fixed position.
 */
package com.galvolix.audioeffects.effects.activity;

import static com.galvolix.audioeffects.effects.activity.Screens.done;
import static com.galvolix.audioeffects.effects.activity.Screens.idle;
import static com.galvolix.audioeffects.effects.activity.Screens.open;
import static com.galvolix.audioeffects.effects.activity.Screens.seek;
import static com.galvolix.audioeffects.effects.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import break_.new_.new_.const_.equalizer.PresetStore;

import com.lannoza.echosoundeffects.R;
import com.lannoza.echosoundeffects.effect.AudioEffect;
import com.lannoza.echosoundeffects.effect.EchoEffect;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HubAndPresetsTest {

    /**
     * The Robolectric application, used to build intents, read string resources and reach the
     * PresetStore.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Path of the generated tone, set again before each test and given to every screen as its
     * audio.
     */
    private String mp3;

    @Before
    public void setUp() {
        // Screens.tone renders the file and registers it with the player shadow, so each screen's
        // MediaPlayer can prepare it.
        mp3 = Screens.tone(context);
    }

    /**
     * The hub shows one row for each of the four ids given to setShownEffects, in the order
     * checked below. Picking the echo row returns that effect as JSON.
     */
    @Test
    public void hubListsTheShownEffectsAndReturnsThePickedOneAsJson() throws Exception {
        // A chorus added after the echo no longer overwrites the echo's delay and decay.
        AudioEffects hub = open(AudioEffects.class, AudioEffects.IntentBuilder.of(context, mp3, 3000)
                .withEcho(true, 0.5f, 0.6f).withChorus(true, 80.4f, 6.4f, 4.26f, 0.5f)
                .setShownEffects(4, 2, 5, 1).build());
        // The rows sit in the recycler view's first child, so that child's child count is the
        // number of shown effects.
        ViewGroup items = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(4, items.getChildCount());
        assertEquals("Trim", text(items.getChildAt(0), R.id.title));
        assertEquals("Echo", text(items.getChildAt(1), R.id.title));
        assertEquals("Speed", text(items.getChildAt(2), R.id.title));

        // Tapping the Echo row starts the echo screen for a result, and the hub expects request
        // code 100 back.
        items.getChildAt(1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        EchoEffectActivity echo = open(EchoEffectActivity.class, started.intent);
        // These read "0.50" and "0.60", the values given to withEcho, so the later withChorus call
        // left them unchanged.
        assertEquals("0.50", text(echo, R.id.delay_value));
        assertEquals("0.60", text(echo, R.id.loud_value));

        // done taps Done on the echo screen, and its RESULT_OK data is given to the hub as that
        // request's answer.
        shadowOf(hub).receiveResult(started.intent, Activity.RESULT_OK, done(echo));
        assertTrue(hub.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        // The hub returns its answer as a JSON string in the data URI, and AudioEffect.create
        // picks the effect type from the "effect" key.
        JSONObject json = new JSONObject(shadowOf(hub).getResultIntent().getDataString());
        EchoEffect effect = (EchoEffect) AudioEffect.create(json.getString("effect"), json);
        // The 0.5 delay set on the echo screen comes back as 0.5 × 1000 = 500 ms.
        assertEquals(500f, effect.getDelayMillis(), 0.01f);
        assertEquals(0.6f, effect.getDecay(), 0.001f);
        assertTrue(effect.isEnabled());
    }

    @Test
    public void aGivenEffectOpensAtOnceAndItsCancelClosesTheHub() {
        // setEffect skips the list: the hub starts that effect's screen during setup. The
        // controller is kept so the hub can be recreated.
        ActivityController<AudioEffects> screen = Robolectric.buildActivity(AudioEffects.class,
                AudioEffects.IntentBuilder.of(context, mp3, 3000).withAmplify(false, 4f).setEffect(3).build()).setup();
        AudioEffects hub = screen.get();
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(AmplifyEffectActivity.class.getName(), started.intent.getComponent().getClassName());
        // The default is true, so this check passes only if the false from withAmplify(false, 4f)
        // was actually forwarded.
        assertFalse(started.intent.getBooleanExtra("ARG_AMPLIFY_ENABLED", true));

        // recreated (a rotation) while the effect screen is open: the effect is not opened again
        hub = screen.recreate().get();
        // After recreation the hub must remember that it already launched the effect, so no second
        // start is recorded.
        assertNull(shadowOf(hub).getNextStartedActivityForResult());

        // A cancelled answer with no data closes the hub as well.
        shadowOf(hub).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(hub.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void presetIsSavedListedAppliedAndDeleted() {
        // The echo screen is opened on its own, without the hub, with delay 0.5 and decay 0.6.
        EchoEffectActivity echo = open(EchoEffectActivity.class, EchoEffectActivity.createIntent(context, mp3, 3000, 0.5f, 0.6f, true));
        // Saving rejects an empty name, accepts a new name, and refuses the same name a second
        // time, each with its own toast.
        savePreset(echo, "");
        assertEquals(context.getString(R.string.audeffect_set_preset_name_msg), ShadowToast.getTextOfLatestToast());
        savePreset(echo, "Slow");
        assertEquals(context.getString(R.string.audeffect_preset_save_success), ShadowToast.getTextOfLatestToast());
        savePreset(echo, "Slow");
        assertEquals(context.getString(R.string.audeffect_preset_name_already_exist_msg), ShadowToast.getTextOfLatestToast());

        // The delay is moved away from 0.5, so the 0.5 read after applying "Slow" can only come
        // from the preset.
        seek(echo, R.id.delay_seek).setProgress(9);
        // load_presets starts PresetsActivity for a result. Its intent is reused below to open the
        // list twice.
        echo.findViewById(R.id.load_presets).performClick();
        ShadowActivity.IntentForResult started = shadowOf(echo).getNextStartedActivityForResult();
        PresetsActivity presets = open(PresetsActivity.class, started.intent);
        ListView list = presets.findViewById(R.id.presets);
        // The store is one per process, so other tests' presets may be listed too.
        int slow = ((ArrayAdapter<String>) list.getAdapter()).getPosition("Slow");
        // getPosition returns -1 for a name that is absent, so this proves "Slow" is listed.
        assertTrue(slow >= 0);
        shadowOf(list).performItemClick(slow);
        // Picking a row answers with the preset's name as the data string, not with its values.
        assertEquals("Slow", shadowOf(presets).getResultIntent().getDataString());
        shadowOf(echo).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(presets).getResultIntent());
        assertEquals(0.5f, done(echo).getFloatExtra("EXTRA_DELAY", 0), 0.001f);

        // A second list opened from the same intent reads the store again, where "Slow" is still
        // present.
        presets = open(PresetsActivity.class, started.intent);
        list = presets.findViewById(R.id.presets);
        list.getChildAt(slow).findViewById(R.id.delete_preset).performClick();
        // Deleting goes through a confirmation dialog, and the preset is removed only on its
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the delete before the store and adapter are checked.
        idle();
        // The store is keyed by both name and effect type, here "echo".
        assertFalse(PresetStore.getInstance(context).hasPreset("Slow", "echo"));
        assertEquals(-1, ((ArrayAdapter<String>) list.getAdapter()).getPosition("Slow"));
        // After a delete the list reports EXTRA_SHOULD_SYNC, so the calling screen knows its
        // preset choices have changed.
        assertTrue(shadowOf(presets).getResultIntent().getBooleanExtra("EXTRA_SHOULD_SYNC", false));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void equalizerPresetsStayChoosableAfterADelete() throws Exception {
        // Ten zero bands, a flat curve. The array is shared and changed later for the custom-curve
        // case.
        float[] flat = new float[10];
        EqualizeEffectActivity eq = openEqualizer("New", 0f, flat);
        // Preamp progress 300 is saved as "Dusk", and applying Dusk later must show "10.0 dB".
        seek(eq, R.id.preamp_seek).setProgress(300);
        savePreset(eq, "Dusk");
        // Reopened with preamp 0 so that "Evening" and "Night" differ from "Dusk".
        eq = openEqualizer("New", 0f, flat);
        savePreset(eq, "Evening");
        savePreset(eq, "Night");
        // Picks "Evening" and then deletes that same, currently chosen preset.
        pickAndDelete(eq, "Evening", "Evening");
        Spinner spinner = eq.findViewById(R.id.spinner_equalizer_presets);
        // The spinner is chosen by name after the delete. Seeing Dusk's "10.0 dB" proves its
        // entries still match the stored presets.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("Dusk"));
        idle();
        assertEquals("10.0 dB", text(eq, R.id.preamp_value));

        // A curve of one's own stays "New" after another preset is deleted.
        flat[0] = 3f;
        // Preamp 2 with a raised first band matches no stored preset, so the screen starts on
        // "New".
        eq = openEqualizer("New", 2f, flat);
        pickAndDelete(eq, null, "Dusk");
        assertEquals("New", ((Spinner) eq.findViewById(R.id.spinner_equalizer_presets)).getSelectedItem());
        // The Done data carries the chosen preset name and the preamp as JSON under
        // EXTRA_DATA_JSON.
        JSONObject json = new JSONObject(done(eq).getStringExtra("EXTRA_DATA_JSON"));
        assertEquals("New", json.getString("preset"));
        assertEquals(2.0, json.getDouble("preamp"), 0.001);
    }

    /**
     * setEffect makes the hub open the equalizer at once, and the equalizer is then built from the
     * intent the hub started.
     */
    private EqualizeEffectActivity openEqualizer(String preset, float preamp, float[] bands) {
        AudioEffects hub = open(AudioEffects.class, AudioEffects.IntentBuilder.of(context, mp3, 3000)
                .withEqualizer(true, 44100f, preset, preamp, bands).setEffect(13).build());
        return open(EqualizeEffectActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent);
    }

    /** Opens the presets list, picks one if asked, then opens it again, deletes one and goes back. */
    @SuppressWarnings("unchecked")
    private static void pickAndDelete(Activity screen, String pick, String delete) {
        // The screen starts PresetsActivity for a result. The same intent is used to reopen it and
        // to deliver each answer.
        screen.findViewById(R.id.load_presets).performClick();
        Intent list = shadowOf(screen).getNextStartedActivityForResult().intent;
        PresetsActivity presets = open(PresetsActivity.class, list);
        ListView rows = presets.findViewById(R.id.presets);
        ArrayAdapter<String> names = (ArrayAdapter<String>) rows.getAdapter();
        if (pick != null) {
            shadowOf(rows).performItemClick(names.getPosition(pick));
            // Sends the picked name back to the screen, as a finished presets screen would.
            shadowOf(screen).receiveResult(list, Activity.RESULT_OK, shadowOf(presets).getResultIntent());
            idle();
            // The list is opened again and its adapter re-read, so the delete below uses the
            // current positions.
            presets = open(PresetsActivity.class, list);
            rows = presets.findViewById(R.id.presets);
            names = (ArrayAdapter<String>) rows.getAdapter();
        }
        // The delete name must be listed: a missing name gives -1, and getChildAt then returns
        // null.
        rows.getChildAt(names.getPosition(delete)).findViewById(R.id.delete_preset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Finishing passes on whatever result code and data the list set, including any sync flag,
        // unchanged to the screen.
        presets.finish();
        shadowOf(screen).receiveResult(list, shadowOf(presets).getResultCode(), shadowOf(presets).getResultIntent());
        idle();
    }

    /**
     * Taps save_preset, types the name into the dialog's preset field and confirms. The toast that
     * follows tells whether the name was accepted.
     */
    private static void savePreset(Activity screen, String name) {
        screen.findViewById(R.id.save_preset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.preset)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
