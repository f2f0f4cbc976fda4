/*
 * A mutable record of one item's fields for export: identity, credentials, URL, note, two date
 * strings and a tag list. equals and hashCode cover every field except sortKey, so two exports
 * that differ only in sortKey are equal. toString prints every field except sortKey, including the
 * password and note.
 */
package app.vault.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemToExport {
    /**
     * Every field is public, mutable and may be null. No constructor checks them, so every method
     * below handles null.
     */
    public String id;
    public String icon;
    public String name;
    /** What the export lists sort by (the name). */
    public String sortKey;
    public String username;
    public String password;
    public String url;
    public String note;
    public String expiresOn;
    public String createdOn;
    public List tags;

    /**
     * Comparison runs field by field in declaration order and stops at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemToExport)) {
            return false;
        }
        ItemToExport itemToExport = (ItemToExport) obj;
        if (!Intrinsics.areEqual(this.id, itemToExport.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, itemToExport.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, itemToExport.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, itemToExport.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, itemToExport.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, itemToExport.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, itemToExport.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresOn, itemToExport.expiresOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdOn, itemToExport.createdOn)) {
            return false;
        }
        // Tags are compared with List.equals, so the same tags in a different order are not equal.
        if (!Intrinsics.areEqual(this.tags, itemToExport.tags)) {
            return false;
        }
        return true;
    }

    /**
     * Each step adds a field's hash, with 0 for null, then multiplies by 31. Since every field is
     * mutable, changing one after storing the object in a hash set or as a map key leaves it in
     * the wrong bucket.
     */
    public final int hashCode() {
        String id = this.id;
        int withId = (id == null ? 0 : id.hashCode()) * 31;
        String icon = this.icon;
        int withIcon = (withId + (icon == null ? 0 : icon.hashCode())) * 31;
        String name = this.name;
        int withName = (withIcon + (name == null ? 0 : name.hashCode())) * 31;
        String username = this.username;
        int withUsername = (withName + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        int withPassword = (withUsername + (password == null ? 0 : password.hashCode())) * 31;
        String url = this.url;
        int withUrl = (withPassword + (url == null ? 0 : url.hashCode())) * 31;
        String note = this.note;
        int withNote = (withUrl + (note == null ? 0 : note.hashCode())) * 31;
        String expiresOn = this.expiresOn;
        int withExpiresOn = (withNote + (expiresOn == null ? 0 : expiresOn.hashCode())) * 31;
        String createdOn = this.createdOn;
        int withCreatedOn = (withExpiresOn + (createdOn == null ? 0 : createdOn.hashCode())) * 31;
        List tags = this.tags;
        return withCreatedOn + (tags != null ? tags.hashCode() : 0);
    }

    /**
     * The labels expires_on and created_on use snake case, unlike the field names, so anything
     * that parses this output must match those exact labels.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemToExport(id=");
        sb.append(this.id);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", expires_on=");
        sb.append(this.expiresOn);
        sb.append(", created_on=");
        sb.append(this.createdOn);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(")");
        return sb.toString();
    }
}
