/*
 * Reports a capability flag that is always false.
 */
package media.picker.util;

public class CompatFlags {
public static boolean isSupported() {
        return false;
    }
}
