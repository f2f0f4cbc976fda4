/*
 * A tag as shown in a selectable list, with the optional item-tag link (id and creation time), the
 * tag's folder, id, name, icon, a system flag and a selection flag. Only name and isSelected can
 * change after construction. Both are part of equals and hashCode, so toggling selection or
 * renaming changes the object's identity in hashed collections. equals checks every field in
 * declaration order.
 */
package app.vault.model;

import app.util.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableTag {
    public final String itemTagId;
    public final Long itemTagCreatedOn;
    public final String folderId;
    public final String id;
    /**
     * Renaming changes equals and hashCode. Remove the tag from any hash-based collection before
     * renaming it, then add it back.
     */
    public String name;
    public final String icon;
    public final boolean isSystem;
    /**
     * Also in equals and hashCode, so two tags that differ only in selection are not equal.
     */
    public boolean isSelected;

    /**
     * itemTagId and itemTagCreatedOn may be null when there is no item-tag link, while folderId,
     * id, name and icon must not be null.
     */
    public SelectableTag(String itemTagId, Long itemTagCreatedOn, String folderId, String id, String name, String icon, boolean isSystem, boolean isSelected) {
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.itemTagId = itemTagId;
        this.itemTagCreatedOn = itemTagCreatedOn;
        this.folderId = folderId;
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.isSystem = isSystem;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableTag)) {
            return false;
        }
        SelectableTag selectableTag = (SelectableTag) obj;
        if (!Intrinsics.areEqual(this.itemTagId, selectableTag.itemTagId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemTagCreatedOn, selectableTag.itemTagCreatedOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderId, selectableTag.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, selectableTag.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, selectableTag.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, selectableTag.icon)) {
            return false;
        }
        if (this.isSystem != selectableTag.isSystem) {
            return false;
        }
        if (this.isSelected != selectableTag.isSelected) {
            return false;
        }
        return true;
    }

    /**
     * The nullable link fields add 0 when null. The four required strings are then chained through
     * UtilsKt.hashCombine in declaration order.
     */
    public final int hashCode() {
        String itemTagId = this.itemTagId;
        int withItemTagId = (itemTagId == null ? 0 : itemTagId.hashCode()) * 31;
        Long itemTagCreatedOn = this.itemTagCreatedOn;
        int withTextFields = UtilsKt.hashCombine(this.icon, UtilsKt.hashCombine(this.name, UtilsKt.hashCombine(this.id, UtilsKt.hashCombine(this.folderId, (withItemTagId + (itemTagCreatedOn == null ? 0 : itemTagCreatedOn.hashCode())) * 31, 31), 31), 31), 31);
        int systemHash = this.isSystem ? 1 : 0;
        int selectedHash = this.isSelected ? 1 : 0;
        // The booleans count as 1 or 0. For example, isSystem true and isSelected false give (1 +
        // withTextFields) * 31 + 0.
        return selectedHash + ((systemHash + withTextFields) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectableTag(itemTagId=");
        sb.append(this.itemTagId);
        sb.append(", itemTagCreatedOn=");
        sb.append(this.itemTagCreatedOn);
        sb.append(", folderId=");
        sb.append(this.folderId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", isSystem=");
        sb.append(this.isSystem);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }
}
