package app.vault.model2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A record that a row of the given type was deleted, so that a sync deletes it on the other side.
 */
public final class DeletedEntity {
    /**
     * All fields are final: a deletion record is never edited once made.
     */
    @com.google.gson.annotations.SerializedName(value = "a")
    private final String id;
    @com.google.gson.annotations.SerializedName(value = "b")
    private final String type;
    @com.google.gson.annotations.SerializedName(value = "c")
    private final long createdOn;

    /**
     * createdOn comes first in the arguments, unlike the field order.
     */
    public DeletedEntity(long createdOn, String id, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.createdOn = createdOn;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final long getCreatedOn() {
        return createdOn;
    }
}
