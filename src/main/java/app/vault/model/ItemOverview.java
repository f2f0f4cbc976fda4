/*
 * An immutable summary of one vault item: folder id, id, optional name and icon, plus a lowercased
 * sort key built from the name. The constructor rejects a null folderId, id or icon through
 * Kotlin's null checks. equals, hashCode and toString use those four fields in declaration order.
 */
package app.vault.model;

import app.util.UtilsKt;


import kotlin.jvm.internal.Intrinsics;

public final class ItemOverview {
    public final String folderId;
    public final String id;
    public final String name;
    public final String icon;
    /** The tag page's order (SortComparator kind 1): the name, ignoring case; a null name sorts first. */
    public final String sortKey;

    public ItemOverview(String folderId, String id, String name, String icon) {
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.folderId = folderId;
        this.id = id;
        this.name = name;
        this.icon = icon;
        // Locale.ROOT makes lowercasing the same on every device, so locales with special case
        // rules (such as Turkish dotted I) do not change the order.
        this.sortKey = name == null ? null : name.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * sortKey is left out of equals, but it derives only from name, so equal names give equal
     * keys.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemOverview)) {
            return false;
        }
        ItemOverview itemOverview = (ItemOverview) obj;
        if (!Intrinsics.areEqual(this.folderId, itemOverview.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, itemOverview.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, itemOverview.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, itemOverview.icon)) {
            return false;
        }
        return true;
    }

    /**
     * folderId, id and icon are safe to dereference because the constructor rejected nulls, but
     * name may be null and adds 0.
     */
    public final int hashCode() {
        int folderHash = this.folderId.hashCode() * 31;
        int withId = UtilsKt.hashCombine(this.id, folderHash, 31);
        String name = this.name;
        return this.icon.hashCode() + ((withId + (name == null ? 0 : name.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemOverview(folderId=");
        sb.append(this.folderId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        return sb.append(this.icon).append(")").toString();
    }
}
