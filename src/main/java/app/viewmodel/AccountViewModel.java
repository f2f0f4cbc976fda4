/*
 * Gives the UI access to the stored account through a ResultHandler that wraps the Room account
 * DAO. loadAccount reads the first Account row synchronously and maps it by hand into an Account2
 * with its EncryptionInfo. observeAccount returns a LiveData that reruns the same query whenever
 * the Account table changes. saveAccount hands the write to AccountUpdateLambda on a background IO
 * scope. Both read paths reach the DAO through the repository's target field, so they use the same
 * database instance.
 */
package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.core.AccountDao;
import request.QueryCallable;
import app.tasks.ResultHandler;
import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import com.lanlaria.passwordmanager.database.AppDatabase;

public final class AccountViewModel extends AndroidViewModel {

    /**
     * Built once per view model around the DAO from the shared AppDatabase; the read methods cast
     * its target back to AccountDao.
     */
    public final ResultHandler repository;

    public AccountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        AccountDao accountDao = AppDatabase.migrationLock.getDatabase(application).getAccountDao();
        this.repository = new ResultHandler(accountDao);
    }

    /**
     * Blocking read that returns null when the table has no rows; if there are several rows, LIMIT
     * 1 without ORDER BY leaves SQLite to pick one.
     */
    public final Account2 loadAccount() {
        AccountDao accountDao = (AccountDao) this.repository.target;
        accountDao.getClass();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Account LIMIT 1", 0);
        RoomDatabase appDatabase = (RoomDatabase) accountDao.database;
        // Room throws if this runs inside a suspending transaction.
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(appDatabase, statement, false, null);
        try {
            // Each column index is resolved by name once, and a missing column throws
            // IllegalArgumentException before any row is read.
            int idValue = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int emailValue = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int createdOnValue = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            int modifiedOnValue = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn");
            int algorithmValue = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeyAlgorithm");
            int iterationValue = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeyIteration");
            int sizeValue = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeySize");
            int saltValue = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeySalt");
            int encryptionKeyValue = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionKey");
            int encryptionAlgorithmValue = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionAlgorithm");
            int encryptionKeySizeValue = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionKeySize");
            Account2 createdOnData = null;
            if (cursor.moveToFirst()) {
                // Text columns map SQL NULL to null; the numeric columns are read directly.
                String id = cursor.isNull(idValue) ? null : cursor.getString(idValue);
                String stringValue = cursor.isNull(emailValue) ? null : cursor.getString(emailValue);
                long createdOn = cursor.getLong(createdOnValue);
                long modifiedOn = cursor.getLong(modifiedOnValue);
                String stringValue2 = cursor.isNull(algorithmValue) ? null : cursor.getString(algorithmValue);
                int iterations = cursor.getInt(iterationValue);
                int keySize = cursor.getInt(sizeValue);
                String stringValue3 = cursor.isNull(saltValue) ? null : cursor.getString(saltValue);
                String stringValue4 = cursor.isNull(encryptionKeyValue) ? null : cursor.getString(encryptionKeyValue);
                String stringValue5 = cursor.isNull(encryptionAlgorithmValue) ? null : cursor.getString(encryptionAlgorithmValue);
                // The arguments go in this order: algorithm, iterations, key size, salt,
                // encryption key, encryption algorithm, encryption key size.
                EncryptionInfo encryptionInfo = new EncryptionInfo(stringValue2, iterations, keySize, stringValue3, stringValue4, stringValue5, cursor.getInt(encryptionKeySizeValue));
                createdOnData = new Account2(id, stringValue, encryptionInfo, createdOn, modifiedOn);
            }
            return createdOnData;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when reading
            // throws.
            cursor.close();
            statement.release();
        }
    }

    public final LiveData getAccount() {
        return observeAccount();
    }

    public final LiveData observeAccount() {
        AccountDao accountDao = (AccountDao) this.repository.target;
        accountDao.getClass();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Account LIMIT 1", 0);
        // The statement is handed to QueryCallable instead of being released here. The LiveData
        // reruns it whenever Room marks the Account table changed, and false means the query runs
        // outside a transaction.
        return ((RoomDatabase) accountDao.database).getInvalidationTracker().createLiveData(new String[]{"Account"}, false, new QueryCallable(accountDao, statement, 17, false));
    }

    /**
     * Returns at once; the write runs later on the IO dispatcher, and failures are not reported to
     * the caller.
     */
    public final void saveAccount(Account2 account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // AccountUpdateLambda starts an InsertEntryJob (INSERT OR REPLACE): a new account is
        // inserted and an existing one replaced.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountUpdateLambda(this, account, null));
    }

    /** Saves a new account (sign-up): the same insert-or-replace as saveAccount. */
    public final void updateAccount(Account2 account) {
        saveAccount(account);
    }
}
