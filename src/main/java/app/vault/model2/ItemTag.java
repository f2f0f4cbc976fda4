/*
 * Links one entry identifier to one tag identifier, with its own link identifier and a creation
 * time. All four fields are final, and Gson writes them under keys "a" to "d". The two-argument
 * constructor generates the link identifier with UtilsKt.randomUuid and takes the timestamp from
 * ColumnIndex.fromDate of the current Date. It then delegates to the full constructor, which
 * rejects null strings. Equality and hashing cover all four fields.
 */
package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTag {
    @com.google.gson.annotations.SerializedName(value = "a")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String itemTagId;
    @com.google.gson.annotations.SerializedName(value = "b")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String itemId;
    @com.google.gson.annotations.SerializedName(value = "c")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String tagId;
    @com.google.gson.annotations.SerializedName(value = "d")
    private final long createdOn;
    
    /**
     * Here createdOn comes first, whereas Item and Tag take their timestamps last. A null
     * itemTagId is reported under the name "id".
     */
    public ItemTag(long createdOn, @org.jetbrains.annotations.NotNull()
    java.lang.String itemTagId, @org.jetbrains.annotations.NotNull()
    java.lang.String itemId, @org.jetbrains.annotations.NotNull()
    java.lang.String tagId) {
        super();
        Intrinsics.checkNotNullParameter(itemTagId, "id");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.itemTagId = itemTagId;
        this.itemId = itemId;
        this.tagId = tagId;
        this.createdOn = createdOn;
    }
    
    public ItemTag(java.lang.String itemId, java.lang.String tagId) {
        this(ColumnIndex.fromDate(new Date()).longValue(), UtilsKt.randomUuid("randomUUID().toString()"), itemId,
                tagId);
    }
    
    /**
     * The link identifier is exposed only under this name; there is no getItemTagId.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getId() {
        return itemTagId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getItemId() {
        return itemId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTagId() {
        return tagId;
    }
    
    public final long getCreatedOn() {
        return createdOn;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemTag)) {
            return false;
        }
        ItemTag itemTag = (ItemTag) other;
        if (!Intrinsics.areEqual(itemTagId, itemTag.itemTagId)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemId, itemTag.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(tagId, itemTag.tagId)) {
            return false;
        }
        // Two links between the same entry and tag are unequal if their link identifiers or
        // creation times differ.
        return createdOn == itemTag.createdOn;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return new StringBuilder("ItemTag(id=").append(itemTagId).append(", itemId=").append(itemId).append(", tagId=").append(tagId)
                .append(", createdOn=").append(createdOn).append(")").toString();
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = itemTagId.hashCode() * 31;
        result = UtilsKt.hashCombine(itemId, result, 31);
        result = UtilsKt.hashCombine(tagId, result, 31);
        // The timestamp term is added without a trailing multiply by 31. For example, createdOn =
        // 5 adds 5.
        return result + (int) (createdOn ^ createdOn >>> 32);
    }
}
