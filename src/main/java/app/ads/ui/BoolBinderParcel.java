/*
 * Parcels a boolean and one IBinder as a SafeParcelable under field ids 1 and 2. The ids must
 * match what CREATOR reads back.
 */
package app.ads.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BoolBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BoolBinderParcel> CREATOR = new ParcelCreator(8);
    public final boolean enabled;
    public final IBinder binder;

    public BoolBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens an object header, writes the fields by id, then closes the header.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // The false flag means a null binder is skipped instead of being written as a null entry.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
