/*
 * Rebuilds an AccountResponse from a parcel by reading numbered fields until reaching the end
 * position returned by COn.new__2.
 */
package app.signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Com2;
import com.google.android.gms.common.internal.safeparcel.COn;

public final class AccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = COn.new__2(parcel);
        // Defaults used when a field is absent: version 0 and a null account.
        int i = 0;
        Com2 account = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = COn.instanceof__3(parcel);
            switch (COn.instanceof__2(readHeader)) {
                case 1:
                    i = COn.super_(parcel, readHeader);
                    break;
                case 2:
                    account = COn.instanceof__5(parcel, readHeader, Com2.CREATOR);
                    break;
                // Other field numbers go to COn.import_ before the loop reads the next header.
                default:
                    COn.import_(parcel, readHeader);
                    break;
            }
        }
        COn.final_(parcel, validateObjectHeader);
        return new AccountResponse(i, account);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountResponse[i];
    }
}
