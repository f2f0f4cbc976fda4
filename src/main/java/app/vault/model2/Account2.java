package app.vault.model2;

import java.util.Date;

import app.util.UtilsKt;
import app.vault.model.EncryptionInfo;
import converters.ColumnIndex;
import kotlin.jvm.internal.Intrinsics;

/**
 * The single account row: its id, the recovery e-mail and the key material (stored embedded).
 */
public final class Account2 {
    /**
     * The JSON names are single letters, so Java fields can be renamed. Changing a letter breaks
     * reading JSON written before.
     */
    @com.google.gson.annotations.SerializedName(value = "a")
    private final String id;
    @com.google.gson.annotations.SerializedName(value = "b")
    private String email;
    @com.google.gson.annotations.SerializedName(value = "c")
    private final EncryptionInfo encryptionInfo;
    @com.google.gson.annotations.SerializedName(value = "d")
    private long createdOn;
    @com.google.gson.annotations.SerializedName(value = "e")
    private long modifiedOn;

    /**
     * email may be null; only id and encryptionInfo are checked.
     */
    public Account2(String id, String email, EncryptionInfo encryptionInfo, long createdOn, long modifiedOn) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(encryptionInfo, "encryptionInfo");
        this.id = id;
        this.email = email;
        this.encryptionInfo = encryptionInfo;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
    }

    /** A new account with a random id, created now. */
    public Account2(String email, EncryptionInfo encryptionInfo) {
        // createdOn and modifiedOn each take their own new Date, so they can differ by a
        // millisecond.
        this(UtilsKt.randomUuid("randomUUID().toString()"), email, encryptionInfo,
                ColumnIndex.fromDate(new Date()), ColumnIndex.fromDate(new Date()));
    }

    public final String getId() {
        return id;
    }

    /** The id, as the backend calls it. */
    public final String getAccountId() {
        return id;
    }

    /** The id, as the reset screen keeps it for the key request. */
    public final String getKey() {
        return id;
    }

    /** What the recovery dialog shows: the account's id. */
    public final String getRecoveryHint() {
        return id;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * Same as setEmail. modifiedOn is not touched; setRecoveryDate sets it separately.
     */
    public final void setRecoveryEmail(String email) {
        setEmail(email);
    }

    /**
     * Writes modifiedOn; the account has no separate recovery date field.
     */
    public final void setRecoveryDate(long date) {
        setModifiedOn(date);
    }

    public final EncryptionInfo getEncryptionInfo() {
        return encryptionInfo;
    }

    public final long getCreatedOn() {
        return createdOn;
    }

    /** Set when an account made by the v18 migration gets its master password (EncryptAccountCoroutine). */
    public final void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public final long getModifiedOn() {
        return modifiedOn;
    }

    public final void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }
}
