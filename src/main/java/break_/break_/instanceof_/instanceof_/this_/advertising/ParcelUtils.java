/*
 * Boolean encoding helpers for parcels: a boolean is written as an int, and any nonzero int reads
 * back as true.
 */
package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.Parcel;

public class ParcelUtils {

    static {
        ParcelUtils.class.getClassLoader();
    }

    private ParcelUtils(){}

    // Writes 1 for true and 0 for false.
    public static void writeBoolean(Parcel parcel, boolean value){
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel){
            int readInt = parcel.readInt();
            // A reply of 2 or -1 therefore also reads as true.
            return readInt != 0;
    }
}
