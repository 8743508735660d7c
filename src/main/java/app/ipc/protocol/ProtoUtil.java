/*
 * Static helpers for hashing, comparing and copying message data, written so that a null array and
 * an empty one count as the same value: both hash to 0 and compare equal. hashObjectArray and
 * objectArraysEqual both ignore null elements, so arrays that compare equal also hash equal.
 */
package app.ipc.protocol;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ProtoUtil {
    protected static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    static {
        // Looks up the charset; the result is not kept.
        Charset.forName("ISO-8859-1");
    }

    public static final Object LOCK = new Object();

    /**
     * Arrays.hashCode returns 1 for an empty array, so this guard is what makes empty hash to 0
     * like null; for {5} the result is 31 + 5 = 36.
     */
    public static int hashIntArray(int[] array) {
        if (array != null && array.length != 0) {
            return Arrays.hashCode(array);
        }
        return 0;
    }

    public static int hashLongArray(long[] array) {
        if (array != null && array.length != 0) {
            return Arrays.hashCode(array);
        }
        return 0;
    }

    /**
     * Starts from 0 and skips nulls, so {a, null, b} and {a, b} both give a.hashCode() * 31 +
     * b.hashCode().
     */
    public static int hashObjectArray(Object[] array) {
        int arrayLength = array == null ? 0 : array.length;
        int hash = 0;
        for (int i = 0; i < arrayLength; i++) {
            Object element = array[i];
            if (element != null) {
                hash = (hash * 31) + element.hashCode();
            }
        }
        return hash;
    }

    /**
     * When source has no unknown fields, dest keeps whatever it had; otherwise dest gets the
     * result of clone() on source's set.
     */
    public static void copyFields(ExtendableMessage source, ExtendableMessage dest) {
        if (source.unknownFields != null) {
            dest.unknownFields = (UnknownFieldSet) source.unknownFields.clone();
        }
    }

    /**
     * Only the case where both arrays are null or empty is settled here; a null array against a
     * non-empty one falls through to Arrays.equals, which returns false.
     */
    public static boolean intArraysEqual(int[] array1, int[] array2) {
        if (array1 == null || array1.length == 0) {
            if (array2 == null || array2.length == 0) {
                return true;
            }
        }
        return Arrays.equals(array1, array2);
    }

    public static boolean longArraysEqual(long[] array1, long[] array2) {
        if (array1 == null || array1.length == 0) {
            if (array2 == null || array2.length == 0) {
                return true;
            }
        }
        return Arrays.equals(array1, array2);
    }

    public static boolean objectArraysEqual(Object[] array1, Object[] array2) {
        int length1 = array1 == null ? 0 : array1.length;
        int length2 = array2 == null ? 0 : array2.length;
        int i1 = 0;
        int i2 = 0;
        // Null elements are skipped on both sides.
        while (true) {
            if (i1 < length1 && array1[i1] == null) {
                i1++;
            } else {
                while (i2 < length2 && array2[i2] == null) {
                    i2++;
                }
                // For {x, null} against {null, x}: i1 stops at x, i2 skips to x, they match, then
                // i1 skips its null and both reach the end, giving true.
                boolean end1 = i1 >= length1;
                boolean end2 = i2 >= length2;
                if (end1 && end2) {
                    return true;
                }
                if (end1 != end2) {
                    return false;
                }
                if (!array1[i1].equals(array2[i2])) {
                    return false;
                }
                i1++;
                i2++;
            }
        }
    }

}
