package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.ui.AppEventParcel;
import app.ads.ui.BoolBinderParcel;
import app.vault.model.Icon;

/**
 * Parcelable.Creator shared by several parcel classes; kind selects the class:
 * 7 Icon (plain parcel in writeToParcel order), 8 BoolBinderParcel and 9 AppEventParcel
 * (safe-parcel object: header id 20293, then fields by id).
 */
public final class ParcelCreator implements Parcelable.Creator {
    /** Id written in the object header of a safe parcel. */
    private static final int OBJECT_HEADER = 20293;

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 7:
                // Same order as Icon.writeToParcel: id, type, name, path, url.
                return new Icon(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            case 8: {
                int end = readObjectEnd(parcel);
                boolean enabled = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int size = readSize(parcel, header);
                    switch (header & 0xFFFF) {
                        case 1:
                            enabled = readBoolean(parcel, size);
                            break;
                        case 2:
                            binder = readBinder(parcel, size);
                            break;
                        default:
                            parcel.setDataPosition(parcel.dataPosition() + size);
                            break;
                    }
                }
                checkEnd(parcel, end);
                return new BoolBinderParcel(enabled, binder);
            }
            case 9: {
                int end = readObjectEnd(parcel);
                boolean enabled = false;
                IBinder appEventBinder = null;
                IBinder listenerBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int size = readSize(parcel, header);
                    switch (header & 0xFFFF) {
                        case 1:
                            enabled = readBoolean(parcel, size);
                            break;
                        case 2:
                            appEventBinder = readBinder(parcel, size);
                            break;
                        case 3:
                            listenerBinder = readBinder(parcel, size);
                            break;
                        default:
                            parcel.setDataPosition(parcel.dataPosition() + size);
                            break;
                    }
                }
                checkEnd(parcel, end);
                return new AppEventParcel(enabled, appEventBinder, listenerBinder);
            }
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 7:
                return new Icon[size];
            case 8:
                return new BoolBinderParcel[size];
            case 9:
                return new AppEventParcel[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    /** A size of 0xFFFF in the header means the real size follows as its own int. */
    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's fields end. */
    private static int readObjectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static boolean readBoolean(Parcel parcel, int size) {
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size);
        }
        return parcel.readInt() != 0;
    }

    private static IBinder readBinder(Parcel parcel, int size) {
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return binder;
    }

    private static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
