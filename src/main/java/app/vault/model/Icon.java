/*
 * An immutable, Parcelable description of an icon: id, numeric type, name, path and URL. sortKey
 * is copied from name in the constructor, so it always equals name. equals and hashCode ignore
 * sortKey for that reason. The CREATOR is a ParcelCreator built with 7.
 */
package app.vault.model;

import android.os.Parcel;
import android.os.Parcelable;


import app.measurement.ParcelCreator;

public final class Icon implements Parcelable {
    public final String id;

    public final int type;

    public final String name;

    public final String path;

    public final String url;

    public Icon(String id, int type, String name, String path, String url) {
        // Every field is final and assigned exactly once here. sortKey being declared below the
        // constructor does not affect this.
        this.id = id;
        this.type = type;
        this.name = name;
        this.path = path;
        this.url = url;
        this.sortKey = name;
    }

    /** What the icon lists sort by (SortComparator kinds 15 / 16): the icon's name. */
    public final String sortKey;

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Icon)) return false;
        Icon icon = (Icon) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, icon.id)) return false;
        if (this.type != icon.type) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, icon.name)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, icon.path)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, icon.url);
    }

    public final int hashCode() {
        // id is dereferenced directly and must be non-null. Type is folded in as a raw int, and
        // name, path and url each count as 0 when null.
        int type2 = (this.id.hashCode() * 31 + this.type) * 31;
        String name = this.name;
        int hashCode = (type2 + (name == null ? 0 : name.hashCode())) * 31;
        String path = this.path;
        int hashCode2 = (hashCode + (path == null ? 0 : path.hashCode())) * 31;
        String url = this.url;
        return hashCode2 + (url != null ? url.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Icon(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", url=");
        return builder.append(this.url).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<Icon> CREATOR = new ParcelCreator(7);
}
