/*
 * Checks save, list, read, existence check and delete on the PresetStore singleton, for presets
 * grouped under an effect name such as "echo".
 */
package break_.new_.new_.const_.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PresetStoreTest {

    @Test
    public void savesListsReadsBackAndDeletes() throws Exception {
        PresetStore store = PresetStore.getInstance(RuntimeEnvironment.getApplication());
        // savePreset takes the group and then the name, while getPreset and hasPreset take the
        // name and then the group.
        assertTrue(store.savePreset("echo", "Hall", new JSONObject("{delay:0.8,decay:0.5}")));
        assertTrue(store.savePreset("echo", "Room", new JSONObject("{delay:0.1,decay:0.2}")));
        // Saving under an existing name replaces that entry and moves it last.
        assertTrue(store.savePreset("echo", "Hall", new JSONObject("{delay:0.9,decay:0.5}")));
        assertEquals(Arrays.asList("Room", "Hall"), store.getPresetNames("echo"));
        // The saved JSON comes back under the entry's "data" key, here holding the replaced delay
        // of 0.9.
        assertEquals(0.9, store.getPreset("Hall", "echo").getJSONObject("data").getDouble("delay"), 1e-9);
        assertTrue(store.hasPreset("Room", "echo"));
        // A group that was never saved lists as empty rather than failing.
        assertTrue(store.getPresetNames("chorus").isEmpty());

        assertTrue(store.deletePreset("echo", "Room"));
        assertFalse(store.hasPreset("Room", "echo"));
        assertNull(store.getPreset("", "echo"));
        // An empty group is refused, and savePreset reports this by returning false.
        assertFalse(store.savePreset("", "Name", new JSONObject()));
    }
}
