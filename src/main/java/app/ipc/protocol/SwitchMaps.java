/*
 * Lookup tables from enum ordinals to small case numbers. One covers JavaType (BYTE_STRING 1,
 * MESSAGE 2, STRING 3) and one covers Collection (MAP 1, VECTOR 2, SCALAR 3). The slot of any
 * other constant stays 0.
 */
package app.ipc.protocol;

final class SwitchMaps {
    static final int[] $SwitchMap$app$ipc$protocol$internal$client$measurement$JavaType = new int[JavaType.values().length];
    static final int[] $SwitchMap$app$ipc$protocol$internal$client$measurement$Collection;

    static {
        // Each assignment is wrapped so that a constant missing at run time raises a
        // NoSuchFieldError that is caught. That leaves the slot at 0 instead of failing class
        // initialization.
        try {
            $SwitchMap$app$ipc$protocol$internal$client$measurement$JavaType[JavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ipc$protocol$internal$client$measurement$JavaType[JavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ipc$protocol$internal$client$measurement$JavaType[JavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from Collection.values(), so every ordinal has a slot.
        $SwitchMap$app$ipc$protocol$internal$client$measurement$Collection = new int[Collection.values().length];
        try {
            $SwitchMap$app$ipc$protocol$internal$client$measurement$Collection[Collection.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ipc$protocol$internal$client$measurement$Collection[Collection.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ipc$protocol$internal$client$measurement$Collection[Collection.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
