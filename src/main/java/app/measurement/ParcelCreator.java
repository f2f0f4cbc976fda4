package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.vault.model.Icon;

/**
 * Parcelable.Creator of the app's parcel classes; kind selects the class: 7 Icon, read in the order
 * Icon.writeToParcel writes it.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Java evaluates arguments left to right, so the reads happen in the written order.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Same order as Icon.writeToParcel: id, type, name, path, url.
        return new Icon(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed Icon[] so callers can cast it; its elements start null.
        return new Icon[size];
    }
}
