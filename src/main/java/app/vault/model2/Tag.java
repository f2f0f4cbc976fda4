/*
 * Holds a tag: a fixed identifier and creation time, a folder identifier, a name, an icon string,
 * a system flag and a modification time, which Gson writes under keys "a" to "g". The full
 * constructor rejects null for all four strings. The short constructor generates the identifier
 * with UtilsKt.randomUuid, fills name, icon and flag from a mask, and stamps both times from the
 * current Date. Name and icon change through null-checked setters, and getSortKey lowercases the
 * name for ordering. equals and hashCode cover all seven fields.
 */
package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

public final class Tag {
    @com.google.gson.annotations.SerializedName(value = "a")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String tagId;
    @com.google.gson.annotations.SerializedName(value = "b")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String folderId;
    @com.google.gson.annotations.SerializedName(value = "c")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String name;
    @com.google.gson.annotations.SerializedName(value = "d")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String icon;
    @com.google.gson.annotations.SerializedName(value = "e")
    private boolean isSystem;
    @com.google.gson.annotations.SerializedName(value = "f")
    private final long createdOn;
    @com.google.gson.annotations.SerializedName(value = "g")
    private long modifiedOn;
    
    public Tag(@org.jetbrains.annotations.NotNull()
    java.lang.String tagId, @org.jetbrains.annotations.NotNull()
    java.lang.String folderId, @org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.lang.String icon, boolean isSystem, long createdOn, long modifiedOn) {
        super();
        // A null tagId is reported under the name "id".
        Intrinsics.checkNotNullParameter(tagId, "id");
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.tagId = tagId;
        this.folderId = folderId;
        this.name = name;
        this.icon = icon;
        this.isSystem = isSystem;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
    }
    
    // Each set bit in defaults replaces the matching argument with its default value.
    public Tag(java.lang.String folderId, java.lang.String name, java.lang.String icon, boolean isSystem,
    int defaults) {
        // The mask bits map to fields as follows: 4 makes the name "", 8 makes the icon "44.png",
        // and 0x10 forces isSystem to false. folderId is always passed through unchanged. For
        // example, defaults 0x0C gives an empty name and the "44.png" icon while keeping the given
        // isSystem. Without bit 4, a null name reaches the full constructor and throws.
        this(UtilsKt.randomUuid("randomUUID().toString()"), folderId, (defaults & 4) != 0 ? "" : name,
                (defaults & 8) != 0 ? "44.png" : icon, (defaults & 0x10) != 0 ? false : isSystem,
                ColumnIndex.fromDate(new Date()).longValue(), ColumnIndex.fromDate(new Date()).longValue());
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getFolderId() {
        return folderId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName() {
        return name;
    }
    
    public final void setName(@org.jetbrains.annotations.NotNull()
    java.lang.String name) {
        // A null name throws NullPointerException with the label "<set-?>". Unlike Item's setters,
        // this one and setIcon enforce non-null at run time.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getIcon() {
        return icon;
    }
    
    public final void setIcon(@org.jetbrains.annotations.NotNull()
    java.lang.String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }
    
    public final boolean isSystem() {
        return isSystem;
    }
    
    public final long getCreatedOn() {
        return createdOn;
    }
    
    /** What tag lists sort by: the name, ignoring case. */
    public final java.lang.String getSortKey() {
        // Lowercases with the platform's default toLowerCase, so "Bank" and "bank" both give the
        // key "bank".
        return name.toLowerCase();
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTagId() {
        return tagId;
    }
    
    public final long getModifiedOn() {
        return modifiedOn;
    }
    
    public final void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) other;
        // Every field is compared, including isSystem and both timestamps, so an edited copy with
        // a newer modifiedOn is unequal to the original.
        if (!Intrinsics.areEqual(tagId, tag.tagId)) {
            return false;
        }
        if (!Intrinsics.areEqual(folderId, tag.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, tag.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, tag.icon)) {
            return false;
        }
        if (isSystem != tag.isSystem) {
            return false;
        }
        if (createdOn != tag.createdOn) {
            return false;
        }
        return modifiedOn == tag.modifiedOn;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return new StringBuilder("Tag(id=").append(tagId).append(", folderId=").append(folderId).append(", name=").append(name)
                .append(", icon=").append(icon).append(", isSystem=").append(isSystem).append(", createdOn=")
                .append(createdOn).append(", modifiedOn=").append(modifiedOn).append(")").toString();
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = tagId.hashCode() * 31;
        result = UtilsKt.hashCombine(folderId, result, 31);
        result = UtilsKt.hashCombine(name, result, 31);
        result = UtilsKt.hashCombine(icon, result, 31);
        // The flag adds 1 or 0 before the multiply. The two timestamps then fold in as (int)(v ^
        // (v >>> 32)), and the last term is added without a multiply.
        result = (result + (isSystem ? 1 : 0)) * 31;
        return (result + (int) (createdOn ^ createdOn >>> 32)) * 31 + (int) (modifiedOn ^ modifiedOn >>> 32);
    }
}
