// Stand-in (stubs/): SQLCipher's SQLiteDatabase, whose native library can't load on the JVM. Only
// the passphrase helper the app calls; the database itself is opened by SupportFactory below.
package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

public final class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    /** The passphrase's UTF-8 bytes. */
    public static byte[] getBytes(char[] passphrase) {
        return new String(passphrase).getBytes(StandardCharsets.UTF_8);
    }
}
