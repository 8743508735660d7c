/*
 * Persists named effect presets as JSON in a single string preference, "effects", inside a private
 * SharedPreferences file. That string holds a JSON object mapping each effect name to an array of
 * entries, each carrying "preset_name" and "data". Every operation rereads and reparses the whole
 * string. savePresets and deletePreset rebuild one effect's array and write the whole object back
 * with a synchronous commit. One instance is created lazily by getInstance and reused afterwards.
 */
package break_.new_.new_.const_.equalizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresetStore {

    /**
     * The first Context passed to getInstance backs the store; later calls ignore their argument.
     */
    private static PresetStore instance;
    private SharedPreferences prefs;

    private PresetStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + ".PrefPresets",
                Context.MODE_PRIVATE);
    }

    public static PresetStore getInstance(Context context) {
        if (instance == null) {
            instance = new PresetStore(context);
        }
        return instance;
    }

    /**
     * Returns the whole matching entry, holding both "preset_name" and "data". It returns null
     * when an argument is empty, the stored string cannot be parsed, the effect has no array, or
     * no entry matches.
     */
    public JSONObject getPreset(String presetName, String effect) {
        if (TextUtils.isEmpty(effect) || TextUtils.isEmpty(presetName)) {
            return null;
        }

        JSONObject parentObject;
        JSONArray parentArray;

        String jsonString = prefs.getString("effects", "");

        try {
            parentObject = new JSONObject(jsonString);
            parentArray = parentObject.getJSONArray(effect);
        } catch (JSONException ignored) {
            return null;
        }

        // The first entry with a matching name wins. savePresets replaces a name rather than
        // duplicating it, so normally only one entry matches.
        for (int i = 0; i < parentArray.length(); i++) {
            JSONObject entry = parentArray.optJSONObject(i);
            if (entry != null && TextUtils.equals(entry.optString("preset_name"), presetName)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Names come back in stored order. An entry without "preset_name" is skipped after printing a
     * stack trace, so one bad entry does not empty the list.
     */
    public List<String> getPresetNames(String effect) {
        if (TextUtils.isEmpty(effect)) {
            // Collections.emptyList() is immutable, so on these paths callers cannot add to the
            // result, unlike the ArrayList returned on success.
            return Collections.emptyList();
        }

        if (!prefs.contains("effects")) {
            return Collections.emptyList();
        }

        List<String> result = new ArrayList<>();
        JSONObject parentObject;
        JSONArray parentArray;

        String jsonString = prefs.getString("effects", "");

        try {
            parentObject = new JSONObject(jsonString);
        } catch (JSONException ignored) {
            return Collections.emptyList();
        }

        try {
            parentArray = parentObject.getJSONArray(effect);
        } catch (JSONException e) {
            return Collections.emptyList();
        }

        for (int i = 0; i < parentArray.length(); i++) {
            JSONObject entry = parentArray.optJSONObject(i);
            if (entry != null) {
                try {
                    result.add(entry.getString("preset_name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Each call reparses the stored string, so checking hasPreset and then calling getPreset
     * parses it twice.
     */
    public boolean hasPreset(String presetName, String effect) {
        return getPreset(presetName, effect) != null;
    }

    public boolean savePreset(String effect, String presetName, JSONObject data) {
        // Wraps the one preset in a single-entry map, so the replace-by-name logic lives only in
        // savePresets.
        return savePresets(effect, Collections.singletonMap(presetName, data));
    }

    /**
     * Returns false on empty input or a JSON failure; otherwise it returns the result of commit().
     */
    public boolean savePresets(String effect, Map<String, JSONObject> data) {
        if (TextUtils.isEmpty(effect) || data == null || data.isEmpty()) {
            return false;
        }

        JSONObject parentObject;
        JSONArray parentArray;

        String jsonString = prefs.getString("effects", "");

        try {
            parentObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            // When the stored string cannot be parsed, saving starts from an empty object. The
            // commit then overwrites the presets of every effect, not only this one.
            parentObject = new JSONObject();
        }

        try {
            parentArray = parentObject.getJSONArray(effect);
        } catch (JSONException e) {
            parentArray = new JSONArray();
        }

        // For example, stored [A, B] saved with {B, C} becomes [A, B, C], with B replaced and
        // moved to the end. New entries follow data.keySet() iteration order.
        JSONArray newParentArray = new JSONArray();
        // Keep the other stored presets, then append the new ones under their names
        for (int i = 0; i < parentArray.length(); i++) {
            JSONObject entry = parentArray.optJSONObject(i);
            if (entry != null && !data.containsKey(entry.optString("preset_name"))) {
                newParentArray.put(entry);
            }
        }
        for (String key : data.keySet()) {
            JSONObject entry = new JSONObject();
            try {
                entry.put("preset_name", key);
                // A null map value leaves the entry without a "data" key, since JSONObject.put
                // with null removes the name.
                entry.put("data", data.get(key));
                newParentArray.put(entry);
            } catch (JSONException e) {
                // Returning here abandons the save before anything is written, so the stored
                // presets stay unchanged.
                return false;
            }
        }

        try {
            parentObject.put(effect, newParentArray);
        } catch (JSONException e) {
            return false;
        }

        // commit() writes synchronously, and whether that write succeeded becomes the method's
        // result.
        return prefs.edit().putString("effects", parentObject.toString()).commit();
    }

    /**
     * Returns true only when at least one entry was removed and the commit succeeded.
     */
    public boolean deletePreset(String effect, String presetName) {
        if (TextUtils.isEmpty(effect) || TextUtils.isEmpty(presetName)) {
            return false;
        }

        if (!prefs.contains("effects")) {
            return false;
        }

        JSONObject parentObject;
        JSONArray parentArray;

        String jsonString = prefs.getString("effects", "");

        try {
            parentObject = new JSONObject(jsonString);
            parentArray = parentObject.getJSONArray(effect);
        } catch (JSONException ignored) {
            return false;
        }

        JSONArray newParentArray = new JSONArray();
        for (int i = 0; i < parentArray.length(); i++) {
            JSONObject entry = parentArray.optJSONObject(i);
            // Every entry with the name is removed, not just the first. Elements that are not JSON
            // objects also drop out here.
            if (entry != null && !TextUtils.equals(entry.optString("preset_name"), presetName)) {
                newParentArray.put(entry);
            }
        }

        try {
            // A null value removes the effect's key when no presets remain
            parentObject.put(effect, newParentArray.length() == 0 ? null : newParentArray);
        } catch (JSONException e) {
            return false;
        }

        // For example, deleting C from [A, B] leaves both lengths at 2 and returns false without
        // writing, so the change made to parentObject is discarded. Deleting A gives 1 against 2
        // and commits.
        if (newParentArray.length() == parentArray.length()) {
            return false;
        }

        return prefs.edit().putString("effects", parentObject.toString()).commit();
    }
}
