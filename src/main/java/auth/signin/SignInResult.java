/*
 * Parcelable record of an activity result that keeps the request code, the result code and the
 * returned Intent. As a Status it reports success only when the result code is 0.
 */
package auth.signin;

import S2.j;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.measurement.q1_2;

public final class SignInResult extends V2.a_2 implements j {

    public static final Parcelable.Creator<SignInResult> CREATOR = new q1_2(4);
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public SignInResult(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final Status c() {
        // Zero maps to RESULT_SUCCESS, and any other value, such as 1 or -1, maps to
        // RESULT_CANCELED.
        return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = N4.b_2.P(parcel, 20293);
        // The request code takes field 1 and the result code field 2, each written as a raw int
        // after its header, and the Intent takes field 3.
        N4.b_2.V(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        N4.b_2.V(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        N4.b_2.J(parcel, 3, this.data, flags);
        N4.b_2.T(parcel, start);
    }
}
