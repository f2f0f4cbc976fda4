/*
 * Parcelable result that carries a list and a label. When it is asked for a Status, a non-null
 * label counts as success and a null one as canceled.
 */
package auth.signin;

import S2.j;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.measurement.q1_2;

public final class AccountListResult extends V2.a_2 implements j {

    /**
     * Instances are rebuilt from a parcel by a shared creator class, and its constructor argument
     * picks this type.
     */
    public static final Parcelable.Creator<AccountListResult> CREATOR = new q1_2(5);
    public final List items;
    public final String label;

    public AccountListResult(String str, ArrayList list) {
        this.items = list;
        this.label = str;
    }

    @Override
    public final Status c() {
        // Only the label is checked, so an empty or null list with a label still reports success.
        return this.label != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = N4.b_2.P(parcel, 20293);
        // The list goes under field number 1 and the label under 2, both between the opening and
        // closing calls on the same start position.
        N4.b_2.M(parcel, 1, this.items);
        N4.b_2.K(parcel, this.label, 2);
        N4.b_2.T(parcel, start);
    }
}
