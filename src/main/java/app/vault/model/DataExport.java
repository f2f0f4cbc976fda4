/*
 * A mutable holder of one folder's id, name, sort key and item list. equals, hashCode and toString
 * use folderId, folderName and items only, so two exports that differ only in sortKey compare
 * equal.
 */
package app.vault.model;

import app.util.UtilsKt;

import java.util.List;

public final class DataExport {

    public String folderId;

    public String folderName;
    /** What the export lists sort by (the name). */
    public String sortKey;

    public List items;

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataExport)) return false;
        DataExport dataExport = (DataExport) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folderId, dataExport.folderId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folderName, dataExport.folderName)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, dataExport.items);
    }

    /**
     * folderId and items are dereferenced directly, so hashCode throws NullPointerException if
     * either is null. folderName goes through UtilsKt.hashCombine, seeded with folderId's hash
     * times 31.
     */
    public final int hashCode() {
        return this.items.hashCode() + UtilsKt.hashCombine(
                        this.folderName,
                        this.folderId.hashCode() * 31,
                        31)
                ;
    }

    public final String toString() {
        StringBuilder sb =
                new StringBuilder("DataExport(folder_id=");
        sb.append(this.folderId);
        sb.append(", folder_name=");
        sb.append(this.folderName);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }
}
