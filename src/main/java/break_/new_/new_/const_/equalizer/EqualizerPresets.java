/*
 * A static table of ten band frequencies and eighteen named gain presets for an equalizer, plus
 * conversions between a slider progress value and a level. getPresetNames lists the names that key
 * PRESET_GAINS, and getPresetGains looks up one array by exact name. The getters return the shared
 * arrays themselves, so a caller that writes into one changes it for every later caller.
 */
package break_.new_.new_.const_.equalizer;

import java.util.HashMap;
import java.util.Map;

public final class EqualizerPresets {

    private final static Float[] BAND_FREQUENCIES = {
            31f, 63f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f
    };

    private final static String[] PRESET_NAMES = {
            "Flat", "Classical", "Club", "Dance", "Full Bass", "Full Bass and Treble",
            "Full Treble", "Headphones", "Large Hall", "Live", "Party", "Pop", "Reggae",
            "Rock", "Ska", "Soft", "Soft Rock", "Techno"
    };

    private final static Map<String, Float[]> PRESET_GAINS = new HashMap<>();

    static {
        // Every array here holds eleven values, one more than getBandCount() returns. A loop
        // bounded by getBandCount() therefore reads only the first ten.
        PRESET_GAINS.put("Flat", new Float[]{12f, 00f, 00f, 00f, 00f, 00f, 00f, 00f, 00f, 00f, 00f});
        PRESET_GAINS.put("Classical", new Float[]{12f, 0f, 0f, 0f, 0f, 0f, 0f, -7.2f, -7.2f, -7.2f, -9.6f});
        PRESET_GAINS.put("Club", new Float[]{6f, 0f, 0f, 8f, 5.6f, 5.6f, 5.6f, 3.2f, 0f, 0f, 0f});
        PRESET_GAINS.put("Dance", new Float[]{5.0f, 9.6f, 7.2f, 2.4f, 0f, 0f, -5.6f, 7.2f, -7.2f, 0f, 0f});
        PRESET_GAINS.put("Full Bass", new Float[]{5.0f, -8f, 9.6f, 9.6f, 5.6f, 1.6f, -4.0f, -8.0f, -10.3f, -11.2f, -11.2f});
        PRESET_GAINS.put("Full Bass and Treble", new Float[]{4f, 7.2f, 5.6f, 0f, -7.2f, -4.8f, 1.6f, 8f, 11.2f, 12f, 12f});
        PRESET_GAINS.put("Full Treble", new Float[]{3f, -9.6f, -9.6f, -9.6f, -4f, 2.4f, 11.2f, 16f, 16f, 16f, 16.7f});
        PRESET_GAINS.put("Headphones", new Float[]{4f, 4.8f, 11.2f, 5.6f, -3.2f, -2.4f, 1.6f, 4.8f, 9.6f, 12.8f, 14.4f});
        PRESET_GAINS.put("Large Hall", new Float[]{5f, 10.3f, 10.3f, 5.6f, 5.6f, 0f, -4.8f, -4.8f, -4.8f, 0f, 0f});
        PRESET_GAINS.put("Live", new Float[]{7f, -4.8f, 0f, 4f, 5.6f, 5.6f, 5.6f, 4f, 2.4f, 2.4f, 2.4f});
        PRESET_GAINS.put("Party", new Float[]{6f, 7.2f, 7.2f, 0f, 0f, 0f, 0f, 0f, 0f, 7.2f, 7.2f});
        PRESET_GAINS.put("Pop", new Float[]{6f, -1.6f, 4.8f, 7.2f, 8f, 5.6f, 0f, -2.4f, -2.4f, -1.6f, -1.6f});
        PRESET_GAINS.put("Reggae", new Float[]{8f, 0f, 0f, 0f, -5.6f, 0f, 6.4f, 6.4f, 0f, 0f, 0f});
        PRESET_GAINS.put("Rock", new Float[]{5f, 8f, 4.8f, -5.6f, -8f, -3.2f, 4f, 8.8f, 11.2f, 11.2f, 11.2f});
        PRESET_GAINS.put("Ska", new Float[]{6f, -2.4f, -4.8f, -4f, 0f, 4f, 5.6f, 8.8f, 9.6f, 11.2f, 9.6f});
        PRESET_GAINS.put("Soft", new Float[]{5f, 4.8f, 1.6f, 0f, -2.4f, 0f, 4f, 8f, 9.6f, 11.2f, 12f});
        PRESET_GAINS.put("Soft Rock", new Float[]{7f, 4f, 4f, 2.4f, 0f, -4f, -5.6f, -3.2f, 0f, 2.4f, 8.8f});
        PRESET_GAINS.put("Techno", new Float[]{5f, 8f, 5.6f, 0f, -5.6f, -4.8f, 0f, 8f, 9.6f, 9.6f, 8.8f});
    }


    public static String[] getPresetNames() {
        return PRESET_NAMES;
    }

    /**
     * The lookup is by exact, case-sensitive key; an unknown name such as "flat" returns null.
     */
    public static Float[] getPresetGains(String presetName) {
        return PRESET_GAINS.get(presetName);
    }

    public static int getBandCount() {
        return BAND_FREQUENCIES.length;
    }

    public static Float[] getBandFrequencies() {
        return BAND_FREQUENCIES;
    }

    // Progress is in tenths of a unit, offset so that 0 maps to -20.
    public static float progressToLevel(int progress) {
        // For example, progress 250 gives 25 - 20 = 5.0, and progress 0 gives -20.
        return (float) progress / 10f - 20f;
    }

    public static int levelToProgress(float level) {
        // This is the inverse of progressToLevel. The int cast truncates toward zero: level 5.0
        // gives 250, level -21 gives -10, and level -20.05 gives 0 rather than -1.
        return (int) ((level - -20f) * 10f);
    }
}
