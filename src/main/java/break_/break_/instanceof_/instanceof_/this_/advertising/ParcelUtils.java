package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.Parcel;

public class ParcelUtils {

    static {
        ParcelUtils.class.getClassLoader();
    }

    private ParcelUtils(){}

    // Always writes true; the given value is not used.
    public static void writeBoolean(Parcel parcel, boolean value){
        parcel.writeInt(1);
    }

    /**
     * Any non-zero int reads as true, not only 1.
     */
    public static boolean readBoolean(Parcel parcel){
            int readInt = parcel.readInt();
            return readInt != 0;
    }
}
