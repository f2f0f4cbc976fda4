// Stand-in (stubs/): SQLCipher's open-helper factory. SQLCipher's native library can't load on the
// JVM, so this hands on to androidx.sqlite's framework open helper: the database is not encrypted.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // passphrase is never read, where SQLCipher's factory keys the database with it.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
