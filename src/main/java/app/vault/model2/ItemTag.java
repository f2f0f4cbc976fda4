package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

/**
 * Link between one item and one tag. All fields are final, so the hash stays stable once built.
 */
public final class ItemTag {
    @e6.b_2(value = "a")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String itemTagId;
    @e6.b_2(value = "b")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String itemId;
    @e6.b_2(value = "c")
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String tagId;
    @e6.b_2(value = "d")
    private final long createdOn;
    
    /**
     * createdOn comes first here, unlike the field order. Calls that pass positional arguments
     * must keep that order.
     */
    public ItemTag(long createdOn, @org.jetbrains.annotations.NotNull()
    java.lang.String itemTagId, @org.jetbrains.annotations.NotNull()
    java.lang.String itemId, @org.jetbrains.annotations.NotNull()
    java.lang.String tagId) {
        super();
        // As in Item, the null check reports itemTagId under the name "id".
        Intrinsics.checkNotNullParameter(itemTagId, "id");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.itemTagId = itemTagId;
        this.itemId = itemId;
        this.tagId = tagId;
        this.createdOn = createdOn;
    }
    
    /**
     * Builds a new link with a fresh random id and the current time. Two calls with the same item
     * and tag give unequal objects.
     */
    public ItemTag(java.lang.String itemId, java.lang.String tagId) {
        this(ColumnIndex.fromDate(new Date()).longValue(), UtilsKt.randomUuid("randomUUID().toString()"), itemId,
                tagId);
    }
    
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
        return createdOn == itemTag.createdOn;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return StringBuilders.builderOf("ItemTag(id=", itemTagId, ", itemId=", itemId, ", tagId=").append(tagId)
                .append(", createdOn=").append(createdOn).append(")").toString();
    }
    
    /**
     * Unlike the other steps, the last one adds createdOn without a trailing multiply by 31.
     */
    @java.lang.Override()
    public int hashCode() {
        int result = itemTagId.hashCode() * 31;
        result = UtilsKt.accumulateHash(itemId, result, 31);
        result = UtilsKt.accumulateHash(tagId, result, 31);
        return result + (int) (createdOn ^ createdOn >>> 32);
    }
}
