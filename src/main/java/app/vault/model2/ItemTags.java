/*
 * Pairs an optional name with a system flag as an immutable value with public final fields and no
 * JSON keys, and compares both fields for equality.
 */
package app.vault.model2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTags {
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String name;
    public final boolean isSystem;
    
    public ItemTags(@org.jetbrains.annotations.Nullable()
    java.lang.String name, boolean isSystem) {
        super();
        this.name = name;
        this.isSystem = isSystem;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemTags)) {
            return false;
        }
        ItemTags itemTags = (ItemTags) other;
        if (!Intrinsics.areEqual(name, itemTags.name)) {
            return false;
        }
        return isSystem == itemTags.isSystem;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return "ItemTags(name=" + name + ", isSystem=" + isSystem + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        // A null name hashes as 0, so ItemTags(null, true) hashes to 1 and ItemTags(null, false)
        // hashes to 0.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        return result + (isSystem ? 1 : 0);
    }
}
