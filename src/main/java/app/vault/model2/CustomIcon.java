package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

/**
 * An icon the user added: the image file's name under filesDir/icons.
 */
public final class CustomIcon {
    @com.google.gson.annotations.SerializedName(value = "a")
    private final String id;
    @com.google.gson.annotations.SerializedName(value = "b")
    private String path;
    /**
     * createdOn is final; only path and modifiedOn change after creation.
     */
    @com.google.gson.annotations.SerializedName(value = "c")
    private final long createdOn;
    @com.google.gson.annotations.SerializedName(value = "d")
    private long modifiedOn;

    /**
     * The times come first, then id and path, unlike the field order.
     */
    public CustomIcon(long createdOn, long modifiedOn, String id, String path) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.path = path;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
    }

    public CustomIcon(String path) {
        // The two times come from two Date objects and may differ by a millisecond.
        this(ColumnIndex.fromDate(new Date()), ColumnIndex.fromDate(new Date()),
                UtilsKt.randomUuid("randomUUID().toString()"), path);
    }

    public final String getId() {
        return id;
    }

    public final String getPath() {
        return path;
    }

    public final long getCreatedOn() {
        return createdOn;
    }

    public final long getModifiedOn() {
        return modifiedOn;
    }

    /** The image file's name (same as getPath), as the icon screens call it. */
    public final String getName() {
        return path;
    }

    /** The image file's name (the path column) as CustomIconFragment reads and replaces it. */
    public final String getImageName() {
        return path;
    }

    /**
     * Replaces path, so getPath, getName and getFileName all return the new name; modifiedOn is
     * not updated here.
     */
    public final void setImageName(String imageName) {
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        this.path = imageName;
    }

    public final void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /** The image file's name under filesDir/icons (same as getPath). */
    public final String getFileName() {
        return path;
    }
}
