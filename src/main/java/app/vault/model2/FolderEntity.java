package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

/**
 * A folder: its tags and items point at it by id; one folder is the default.
 */
public final class FolderEntity {
    /**
     * The JSON names are single letters, so Java fields can be renamed. Changing a letter breaks
     * reading JSON written before.
     */
    @com.google.gson.annotations.SerializedName(value = "a")
    private final String id;
    @com.google.gson.annotations.SerializedName(value = "b")
    private String name;
    /**
     * Final, so a folder cannot become or stop being the default after creation.
     */
    @com.google.gson.annotations.SerializedName(value = "c")
    private final boolean isDefault;
    @com.google.gson.annotations.SerializedName(value = "d")
    private final long createdOn;
    @com.google.gson.annotations.SerializedName(value = "e")
    private long modifiedOn;

    public FolderEntity(long createdOn, long modifiedOn, String id, String name, boolean isDefault) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isDefault = isDefault;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
    }

    /** Bit 1 of defaults gives a new random id; bits 8 and 16 give the current time. */
    public FolderEntity(String id, int defaults, String name, boolean isDefault) {
        // Only bit 1 of defaults is read. With 1 the id argument is ignored; both times are always
        // the current time.
        this(ColumnIndex.fromDate(new Date()), ColumnIndex.fromDate(new Date()),
                (defaults & 1) != 0 ? UtilsKt.randomUuid("randomUUID().toString()") : id, name, isDefault);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Rename changes only the name; modifiedOn must be set separately by the caller.
     */
    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    /** The default folder, under the folder screens' names: it shows locked and can't be deleted. */
    public final boolean isLocked() {
        return isDefault;
    }

    /**
     * The same flag as isDefault and isLocked.
     */
    public final boolean isSystem() {
        return isDefault;
    }

    /** The name, under the rename dialog's name. */
    public final String getTitle() {
        return name;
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
}
