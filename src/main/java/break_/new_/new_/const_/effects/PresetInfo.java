/*
 * Plain mutable holder pairing a preset's numeric id with its name and version.
 */
package break_.new_.new_.const_.effects;

public class PresetInfo {
    public int presetId;
    public String presetName;
    public int presetVersion;

    public PresetInfo(int presetId, String presetName, int presetVersion) {
        this.presetId = presetId;
        this.presetName = presetName;
        this.presetVersion = presetVersion;
    }
}
