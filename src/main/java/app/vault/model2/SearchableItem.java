/*
 * Holds an immutable, flat view of one entry joined with its folder's name: identifiers, the icon,
 * and the optional name, username, url and note, all as public final fields. It has no password,
 * expires or timestamps. The constructor rejects null for the four required strings and stores
 * itemId in id as well, so the two fields always hold the same value. equals, hashCode and
 * toString use itemId and never read id.
 */
package app.vault.model2;


import app.util.UtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchableItem {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String folderId;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String folderName;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String itemId;
    /** The item id again, under the name ActionClickListener (kind 4) reads. */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String id;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String icon;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String name;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String username;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String url;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String note;
    
    public SearchableItem(@org.jetbrains.annotations.NotNull()
    java.lang.String folderId, @org.jetbrains.annotations.NotNull()
    java.lang.String folderName, @org.jetbrains.annotations.NotNull()
    java.lang.String itemId, @org.jetbrains.annotations.NotNull()
    java.lang.String icon, @org.jetbrains.annotations.Nullable()
    java.lang.String name, @org.jetbrains.annotations.Nullable()
    java.lang.String username, @org.jetbrains.annotations.Nullable()
    java.lang.String url, @org.jetbrains.annotations.Nullable()
    java.lang.String note) {
        super();
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        // A null itemId is reported under the name "id".
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.folderId = folderId;
        this.folderName = folderName;
        this.itemId = itemId;
        this.id = itemId;
        this.icon = icon;
        this.name = name;
        this.username = username;
        this.url = url;
        this.note = note;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchableItem)) {
            return false;
        }
        SearchableItem item = (SearchableItem) other;
        // Every field except id is compared. Because id always equals itemId, this loses nothing.
        if (!Intrinsics.areEqual(folderId, item.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(folderName, item.folderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemId, item.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, item.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, item.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, item.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(note, item.note)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Required strings go through UtilsKt.hashCombine, and nullable ones add 0 when null
        // before the multiply by 31. The final note term is added without a multiply, so a null
        // note leaves the running value unchanged.
        int result = folderId.hashCode() * 31;
        result = UtilsKt.hashCombine(folderName, result, 31);
        result = UtilsKt.hashCombine(itemId, result, 31);
        result = UtilsKt.hashCombine(icon, result, 31);
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        return result + (note != null ? note.hashCode() : 0);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        // itemId is printed under the label "id=".
        return new StringBuilder("SearchableItem(folderId=").append(folderId).append(", folderName=")
                .append(folderName).append(", id=").append(itemId).append(", icon=").append(icon).append(", name=")
                .append(name).append(", username=").append(username).append(", url=").append(url)
                .append(", note=").append(note).append(")").toString();
    }
}
