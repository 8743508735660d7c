/*
 * Parcelable wrapper around one account object, written as numbered fields so that
 * AccountResponseCreator can read them back by number.
 */
package app.signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Com2;
import com.google.android.gms.common.internal.safeparcel.Prn;
import com.google.android.gms.common.internal.safeparcel.lPT5;

public final class AccountResponse extends Prn {
    public static final Parcelable.Creator<AccountResponse> CREATOR = new AccountResponseCreator();
    private final int version;
    private final Com2 account;

    AccountResponse(int version, Com2 account) {
        super();
        this.version = version;
        this.account = account;
    }

    public AccountResponse(Com2 account) {
        this(1, account);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 holds the version and field 2 the account. The value returned by the first call
        // is passed to the closing call, and the field numbers must match AccountResponseCreator's
        // switch.
        int header = lPT5.instanceof__2(parcel);
        lPT5.instanceof__5(parcel, 1, this.version);
        lPT5.instanceof__9(parcel, 2, this.account, flags, false);
        lPT5.instanceof__3(parcel, header);
    }
}
