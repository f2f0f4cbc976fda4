/*
 * Parcelable holding an integer status code, a status object and a payload, written to a parcel as
 * fields 1, 2 and 3.
 */
package auth.signin;

import U2.u_2;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.q1_2;

public final class SignInDataResult extends V2.a_2 {

    public static final Parcelable.Creator<SignInDataResult> CREATOR = new q1_2(6);
    public final int statusCode;
    public final R2.b_2 status;
    public final u_2 payload;

    public SignInDataResult(int statusCode, R2.b_2 status, u_2 payload) {
        this.statusCode = statusCode;
        this.status = status;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = N4.b_2.P(parcel, 20293);
        N4.b_2.V(parcel, 1, 4);
        // The int is written raw right after its field header, while each object field takes a
        // single call.
        parcel.writeInt(this.statusCode);
        // Flags are passed on so that the nested objects are written with the caller's flags.
        N4.b_2.J(parcel, 2, this.status, flags);
        N4.b_2.J(parcel, 3, this.payload, flags);
        N4.b_2.T(parcel, start);
    }
}
