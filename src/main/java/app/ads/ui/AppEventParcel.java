/*
 * Carries an enabled flag and two binders across a process boundary as a SafeParcelable. The
 * constructor turns the first binder into an IAppEventListener. If the binder belongs to this
 * process, queryLocalInterface returns the local object. Otherwise calls go through an
 * AppEventListenerProxy. writeToParcel turns the listener back into a binder with asBinder().
 */
package app.ads.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.v5_2;

import app.measurement.ParcelCreator;

import client.AppEventListenerProxy;
import client.IAppEventListener;

public final class AppEventParcel extends AbstractSafeParcelable {
    /**
     * The reading side goes through this creator, so the field ids 1 to 3 written below must match
     * what it reads.
     */
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(9);
    public final boolean enabled;
    public final IAppEventListener listener;
    public final IBinder listenerBinder;

    public AppEventParcel(boolean enabled, IBinder appEventBinder, IBinder listenerBinder) {
        IAppEventListener appEventListener;
        this.enabled = enabled;
        // A null binder gives a null listener, and writeToParcel then writes nothing for field 2.
        if (appEventBinder != null) {
            // Reading this static field loads the stub class before the lookup.
            int stubField = v5_2.s;
            IInterface localInterface = appEventBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = localInterface instanceof IAppEventListener ? (IAppEventListener) localInterface : new AppEventListenerProxy(appEventBinder);
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.listenerBinder = listenerBinder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens an object header, writes the fields by id, then closes the header.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        IAppEventListener appEventListener = this.listener;
        // With the last argument false, a null binder is left out of the parcel rather than
        // written as an explicit null.
        SafeParcelWriter.writeIBinder(parcel, 2, appEventListener == null ? null : appEventListener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.listenerBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
