/*
 * Parcelable status reply carrying a version, a result code and an optional resolution intent,
 * written as fields 1 to 3.
 */
package app.signin.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Lpt9;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.Prn;
import com.google.android.gms.common.internal.safeparcel.lPT5;

public final class SignInStatusResponse extends Prn implements Lpt9 {
    public static final Parcelable.Creator<SignInStatusResponse> CREATOR = new SignInStatusResponseCreator();
    private final int version;
    private Intent resolutionIntent;
    private int resultCode;

    /**
     * Traced through the private constructor, this yields version 2, result code 0 and a null
     * intent.
     */
    public SignInStatusResponse() {
        this(0, null);
    }

    SignInStatusResponse(int version, int resultCode, Intent resolutionIntent) {
        super();
        this.version = version;
        this.resultCode = resultCode;
        this.resolutionIntent = resolutionIntent;
    }

    private SignInStatusResponse(int i, Intent intent) {
        this(2, 0, null);
    }

    @Override
    public final Status instanceof__2() {
        return this.resultCode == 0 ? Status.goto_ : Status.for_;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = lPT5.instanceof__2(parcel);
        lPT5.instanceof__5(parcel, 1, this.version);
        lPT5.instanceof__5(parcel, 2, this.resultCode);
        lPT5.instanceof__9(parcel, 3, this.resolutionIntent, flags, false);
        lPT5.instanceof__3(parcel, header);
    }
}
