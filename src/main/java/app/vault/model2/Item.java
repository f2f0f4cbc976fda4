/*
 * Holds one stored entry: a fixed identifier and folder identifier, optional text fields (name,
 * expires, username, password, url, note), an icon string and two long timestamps. Gson writes
 * each field to JSON under a one-letter key. The full constructor rejects null for the three
 * required strings and stores everything as given. The short constructor fills left-out fields
 * from a bit mask and stamps both timestamps from the current Date. itemId, folderId and createdOn
 * are final, and every other field changes through a setter. equals, hashCode and toString all
 * cover the same eleven fields.
 */
package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

public final class Item {
    /**
     * Gson reads and writes the keys "a" through "k", so a Java field can be renamed freely.
     * Changing a key value would stop previously written JSON from mapping onto its field.
     */
    @com.google.gson.annotations.SerializedName(value = "a")
    @org.jetbrains.annotations.NotNull
    private final java.lang.String itemId;
    @com.google.gson.annotations.SerializedName(value = "b")
    @org.jetbrains.annotations.NotNull
    private final java.lang.String folderId;
    @com.google.gson.annotations.SerializedName(value = "c")
    @org.jetbrains.annotations.Nullable
    private java.lang.String name;
    @com.google.gson.annotations.SerializedName(value = "d")
    @org.jetbrains.annotations.Nullable
    private java.lang.String expires;
    @com.google.gson.annotations.SerializedName(value = "e")
    @org.jetbrains.annotations.Nullable
    private java.lang.String username;
    @com.google.gson.annotations.SerializedName(value = "f")
    @org.jetbrains.annotations.Nullable
    private java.lang.String password;
    @com.google.gson.annotations.SerializedName(value = "g")
    @org.jetbrains.annotations.Nullable
    private java.lang.String url;
    @com.google.gson.annotations.SerializedName(value = "h")
    @org.jetbrains.annotations.Nullable
    private java.lang.String note;
    @com.google.gson.annotations.SerializedName(value = "i")
    @org.jetbrains.annotations.NotNull
    private java.lang.String icon;
    /**
     * This value is set once, in the constructor. Nothing in this class updates modifiedOn when
     * another setter runs, so a caller that edits an entry must call setModifiedOn itself.
     */
    @com.google.gson.annotations.SerializedName(value = "j")
    private final long createdOn;
    @com.google.gson.annotations.SerializedName(value = "k")
    private long modifiedOn;
    
    public Item(@org.jetbrains.annotations.NotNull()
    java.lang.String itemId, @org.jetbrains.annotations.NotNull()
    java.lang.String folderId, @org.jetbrains.annotations.Nullable()
    java.lang.String name, @org.jetbrains.annotations.Nullable()
    java.lang.String expires, @org.jetbrains.annotations.Nullable()
    java.lang.String username, @org.jetbrains.annotations.Nullable()
    java.lang.String password, @org.jetbrains.annotations.Nullable()
    java.lang.String url, @org.jetbrains.annotations.Nullable()
    java.lang.String note, @org.jetbrains.annotations.NotNull()
    java.lang.String icon, long createdOn, long modifiedOn) {
        super();
        // Kotlin's checkNotNullParameter throws NullPointerException as soon as it sees null. The
        // message names this argument "id", not "itemId".
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.itemId = itemId;
        this.folderId = folderId;
        this.name = name;
        this.expires = expires;
        this.username = username;
        this.password = password;
        this.url = url;
        this.note = note;
        this.icon = icon;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
    }
    
    // Each set bit in defaults replaces the matching argument with its default value.
    public Item(java.lang.String itemId, java.lang.String folderId, java.lang.String name,
    java.lang.String username, java.lang.String password, java.lang.String url,
    java.lang.String note, java.lang.String icon, int defaults) {
        // The mask bits map to fields as follows: 4 clears name, 0x10 username, 0x20 password,
        // 0x40 url and 0x80 note, and 0x100 replaces icon with "44.png". expires is always null
        // here, and bits 1, 2 and 8 have no effect. For example, defaults 0x120 keeps name,
        // username, url and note, drops password and uses "44.png" as the icon. itemId and
        // folderId pass through unchanged, so a null for either still throws in the full
        // constructor.
        this(itemId, folderId, (defaults & 4) != 0 ? null : name, null, (defaults & 0x10) != 0 ? null : username,
                (defaults & 0x20) != 0 ? null : password, (defaults & 0x40) != 0 ? null : url,
                (defaults & 0x80) != 0 ? null : note, (defaults & 0x100) != 0 ? "44.png" : icon,
                ColumnIndex.fromDate(new Date()).longValue(), ColumnIndex.fromDate(new Date()).longValue());
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getItemId() {
        return itemId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getFolderId() {
        return folderId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getName() {
        return name;
    }
    
    public final void setName(@org.jetbrains.annotations.Nullable()
    java.lang.String name) {
        this.name = name;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getExpires() {
        return expires;
    }
    
    public final void setExpires(@org.jetbrains.annotations.Nullable()
    java.lang.String expires) {
        this.expires = expires;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getUsername() {
        return username;
    }
    
    public final void setUsername(@org.jetbrains.annotations.Nullable()
    java.lang.String username) {
        this.username = username;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPassword() {
        return password;
    }
    
    public final void setPassword(@org.jetbrains.annotations.Nullable()
    java.lang.String password) {
        this.password = password;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getUrl() {
        return url;
    }
    
    public final void setUrl(@org.jetbrains.annotations.Nullable()
    java.lang.String url) {
        this.url = url;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getNote() {
        return note;
    }
    
    public final void setNote(@org.jetbrains.annotations.Nullable()
    java.lang.String note) {
        this.note = note;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getIcon() {
        return icon;
    }
    
    public final void setIcon(@org.jetbrains.annotations.NotNull()
    java.lang.String icon) {
        this.icon = icon;
    }
    
    public final long getCreatedOn() {
        return createdOn;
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
        // Every field is compared, timestamps included. Two entries with identical text but a
        // different modifiedOn are therefore unequal. Intrinsics.areEqual treats two nulls as
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Item)) {
            return false;
        }
        Item item = (Item) other;
        if (!Intrinsics.areEqual(itemId, item.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(folderId, item.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(expires, item.expires)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, item.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, item.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, item.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(note, item.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, item.icon)) {
            return false;
        }
        if (createdOn != item.createdOn) {
            return false;
        }
        return modifiedOn == item.modifiedOn;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        // Prints every field in declaration order, password included, and labels itemId as "id". A
        // null field appears as the text "null".
        return new StringBuilder("Item(id=").append(itemId).append(", folderId=").append(folderId).append(", name=").append(name)
                .append(", expires=").append(expires).append(", username=").append(username)
                .append(", password=").append(password).append(", url=").append(url).append(", note=")
                .append(note).append(", icon=").append(icon).append(", createdOn=").append(createdOn)
                .append(", modifiedOn=").append(modifiedOn).append(")").toString();
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Folds the fields in the same order equals checks them and multiplies by 31 between
        // terms. A null optional string contributes 0.
        int result = itemId.hashCode() * 31;
        result = UtilsKt.hashCombine(folderId, result, 31);
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (expires == null ? 0 : expires.hashCode())) * 31;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        result = (result + (password == null ? 0 : password.hashCode())) * 31;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        result = (result + (note == null ? 0 : note.hashCode())) * 31;
        result = UtilsKt.hashCombine(icon, result, 31);
        // The unsigned shift binds before the XOR, so each long contributes (int)(v ^ (v >>> 32)).
        // For v = 0x100000002 this gives 0x100000003, which truncates to 3. The modifiedOn term is
        // added last without a further multiply.
        return (result + (int) (createdOn ^ createdOn >>> 32)) * 31 + (int) (modifiedOn ^ modifiedOn >>> 32);
    }
}
