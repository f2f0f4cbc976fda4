/*
 * A Gson-mapped record of seven key and cipher settings: a master-key algorithm, iteration count,
 * size and salt, plus an encryption key, a cipher name and a key size. The full constructor checks
 * the four strings for null and stores all values. The two-argument constructor fills in fixed
 * settings and takes only the salt and the key. Only the salt and the encryption key can change
 * afterwards, and equals, hashCode and toString all cover every field.
 */
package app.vault.model;

import com.google.gson.annotations.SerializedName;
import app.util.UtilsKt;

public final class EncryptionInfo {
    /**
     * The JSON keys are the letters a to g, not the field names. Java fields can be renamed
     * freely, but changing a letter stops existing JSON from mapping onto that field.
     */
    @SerializedName("a")
    private String masterKeyAlgorithm;
    @SerializedName("b")
    private int masterKeyIteration;
    @SerializedName("c")
    private int masterKeySize;
    @SerializedName("d")
    private String masterKeySalt;
    @SerializedName("e")
    private String encryptionKey;
    @SerializedName("f")
    private String encryptionAlgorithm;
    @SerializedName("g")
    private int encryptionKeySize;

    /**
     * The four string arguments must be non-null, since Kotlin's parameter checks throw before any
     * field is set. The ints are stored without checks, so zero or negative iterations and sizes
     * are accepted.
     */
    public EncryptionInfo(String masterKeyAlgorithm, int masterKeyIteration, int masterKeySize, String masterKeySalt,
            String encryptionKey, String encryptionAlgorithm, int encryptionKeySize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterKeyAlgorithm, "masterKeyAlgorithm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterKeySalt, "masterKeySalt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encryptionAlgorithm, "encryptionAlgorithm");
        this.masterKeyAlgorithm = masterKeyAlgorithm;
        this.masterKeyIteration = masterKeyIteration;
        this.masterKeySize = masterKeySize;
        this.masterKeySalt = masterKeySalt;
        this.encryptionKey = encryptionKey;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.encryptionKeySize = encryptionKeySize;
    }

    public final String getEncryptionAlgorithm() {
        return this.encryptionAlgorithm;
    }

    public final String getEncryptionKey() {
        return this.encryptionKey;
    }

    public final int getEncryptionKeySize() {
        return this.encryptionKeySize;
    }

    public final String getMasterKeyAlgorithm() {
        return this.masterKeyAlgorithm;
    }

    public final int getMasterKeyIteration() {
        return this.masterKeyIteration;
    }

    /**
     * Compares all seven fields in declaration order, strings with null-safe equality and ints by
     * value, returning at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EncryptionInfo)) return false;
        EncryptionInfo encryptionInfo = (EncryptionInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.masterKeyAlgorithm, encryptionInfo.masterKeyAlgorithm))
            return false;
        if (this.masterKeyIteration != encryptionInfo.masterKeyIteration) return false;
        if (this.masterKeySize != encryptionInfo.masterKeySize) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.masterKeySalt, encryptionInfo.masterKeySalt))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptionKey, encryptionInfo.encryptionKey))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.encryptionAlgorithm, encryptionInfo.encryptionAlgorithm))
            return false;
        return this.encryptionKeySize == encryptionInfo.encryptionKeySize;
    }

    public final String getMasterKeySalt() {
        return this.masterKeySalt;
    }

    public final int getMasterKeySize() {
        return this.masterKeySize;
    }

    /**
     * Unlike the constructor, this setter does no null check. Changing the key or salt changes
     * equals and hashCode, so an instance must not be mutated while it is held in a hash-based
     * collection.
     */
    public final void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * Folds the fields in declaration order. The algorithm's hash, the iteration count and the
     * size are combined with multiplier 31: for hash A, 10000 iterations and size 256, that is
     * ((A*31+10000)*31+256)*31. The salt, key and cipher name are then mixed in through
     * UtilsKt.hashCombine with 31, and encryptionKeySize is added last.
     */
    public final int hashCode() {
        return this.encryptionKeySize + UtilsKt.hashCombine(
                        this.encryptionAlgorithm,
                        UtilsKt.hashCombine(
                                this.encryptionKey,
                                UtilsKt.hashCombine(
                                        this.masterKeySalt,
                                        ((this.masterKeyAlgorithm.hashCode() * 31
                                                        + this.masterKeyIteration)
                                                        * 31
                                                + this.masterKeySize)
                                                * 31,
                                        31),
                                31),
                        31)
                ;
    }

    public final void setMasterKeySalt(String masterKeySalt) {
        this.masterKeySalt = masterKeySalt;
    }

    /**
     * Appends every field in declaration order, including the key and salt exactly as stored.
     * UtilsKt.appendAndBuild receives the key size and the closing parenthesis.
     */
    public final String toString() {
        String masterKeyAlgorithm = this.masterKeyAlgorithm;
        int masterKeyIteration = this.masterKeyIteration;
        int masterKeySize = this.masterKeySize;
        String masterKeySalt = this.masterKeySalt;
        String encryptionKey = this.encryptionKey;
        String encryptionAlgorithm = this.encryptionAlgorithm;
        int encryptionKeySize = this.encryptionKeySize;
        StringBuilder builder = new StringBuilder("EncryptionInfo(masterKeyAlgorithm=");
        builder.append(masterKeyAlgorithm);
        builder.append(", masterKeyIteration=");
        builder.append(masterKeyIteration);
        builder.append(", masterKeySize=");
        builder.append(masterKeySize);
        builder.append(", masterKeySalt=");
        builder.append(masterKeySalt);
        builder.append(", encryptionKey=");
        builder.append(encryptionKey);
        builder.append(", encryptionAlgorithm=");
        builder.append(encryptionAlgorithm);
        builder.append(", encryptionKeySize=");
        return UtilsKt.appendAndBuild(builder, encryptionKeySize, ")");
    }

    public EncryptionInfo(String masterKeySalt, String encryptionKey) {
        // The positional values set a PBKDF2withHmacSHA1 master key with 10000 iterations and size
        // 256, and AES/GCM/NoPadding with an encryption-key size of 256. Only the salt and the key
        // vary between instances made here.
        this("PBKDF2withHmacSHA1", 10000, 256, masterKeySalt, encryptionKey, "AES/GCM/NoPadding", 256);
    }
}
