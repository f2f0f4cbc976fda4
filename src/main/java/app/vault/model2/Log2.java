/*
 * Wraps an Account2 with a lastModified long, which Gson writes under keys "a" and "b". The
 * timestamp can be replaced through its setter. The account field is not final but has no setter.
 */
package app.vault.model2;

import kotlin.jvm.internal.Intrinsics;

public final class Log2 {
    @com.google.gson.annotations.SerializedName(value = "a")
    @org.jetbrains.annotations.NotNull()
    private app.vault.model2.Account2 account;
    @com.google.gson.annotations.SerializedName(value = "b")
    private long lastModified;
    
    public Log2(@org.jetbrains.annotations.NotNull()
    app.vault.model2.Account2 account, long lastModified) {
        super();
        this.account = account;
        this.lastModified = lastModified;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.vault.model2.Account2 getAccount() {
        return account;
    }
    
    public final long getLastModified() {
        return lastModified;
    }
    
    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Log2)) {
            return false;
        }
        Log2 log = (Log2) other;
        // Equality here, and the hash below, rely on Account2's own equals and hashCode as well as
        // on lastModified.
        if (!Intrinsics.areEqual(account, log.account)) {
            return false;
        }
        return lastModified == log.lastModified;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        // The printed label is "Log", not the class name.
        return "Log(account=" + account + ", lastModified=" + lastModified + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        // account is dereferenced without a null check, so a null account makes this throw
        // NullPointerException.
        int result = account.hashCode() * 31;
        return result + (int) (lastModified ^ lastModified >>> 32);
    }
}
