package app.viewmodel;

import app.core.AccountDao;
import request.QueryCallable;
import app.tasks.ResultHandler;
import app.vault.model.EncryptionInfo;
import model.Account;

import G0.q_2;
import G0.u_2;

import S6.E_2;
import S6.w_2;

import J6.i_2;

import f5.v0_2;

import d3.f_2;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.D_2;
import androidx.lifecycle.a_2;

import com.lanlaria.passwordmanager.database.AppDatabase;

/**
 * View model over the single Account row, backed by the shared AppDatabase instance.
 */
public final class AccountViewModel extends a_2 {

    public final ResultHandler repository;

    public AccountViewModel(Application application) {
        super();
        i_2.f(application, "application");
        AccountDao accountDao = AppDatabase.migrationLock.getInstance(application).getAccountDao();
        this.repository = new ResultHandler(accountDao);
    }

    /**
     * Reads the first Account row synchronously on the calling thread; returns null when the table
     * is empty.
     */
    public final Account loadAccount() {
        AccountDao accountDao = (AccountDao) this.repository.target;
        accountDao.getClass();
        u_2 statement = u_2.a(0, "SELECT * FROM Account LIMIT 1");
        q_2 appDatabase = (q_2) accountDao.database;
        appDatabase.b();
        Cursor cursor = v0_2.k(appDatabase, statement, false);
        try {
            // Column indexes are looked up by name once, before any row is read.
            int idValue = f_2.k(cursor, "id");
            int emailValue = f_2.k(cursor, "email");
            int createdOnValue = f_2.k(cursor, "createdOn");
            int modifiedOnValue = f_2.k(cursor, "modifiedOn");
            int algorithmValue = f_2.k(cursor, "masterKeyAlgorithm");
            int iterationValue = f_2.k(cursor, "masterKeyIteration");
            int sizeValue = f_2.k(cursor, "masterKeySize");
            int saltValue = f_2.k(cursor, "masterKeySalt");
            int encryptionKeyValue = f_2.k(cursor, "encryptionKey");
            int encryptionAlgorithmValue = f_2.k(cursor, "encryptionAlgorithm");
            int encryptionKeySizeValue = f_2.k(cursor, "encryptionKeySize");
            Account createdOnData = null;
            if (cursor.moveToFirst()) {
                // Text columns may be null, but numeric columns are read straight, so a null there
                // yields 0.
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
                EncryptionInfo encryptionInfo = new EncryptionInfo(stringValue2, iterations, keySize, stringValue3, stringValue4, stringValue5, cursor.getInt(encryptionKeySizeValue));
                createdOnData = new Account(id, stringValue, encryptionInfo, createdOn, modifiedOn);
            }
            return createdOnData;
        } finally {
            cursor.close();
            statement.f();
        }
    }

    /**
     * Returns an observable query that re-runs whenever the Account table changes.
     */
    public final D_2 observeAccount() {
        AccountDao accountDao = (AccountDao) this.repository.target;
        accountDao.getClass();
        u_2 statement = u_2.a(0, "SELECT * FROM Account LIMIT 1");
        return ((q_2) accountDao.database).e.b(new String[]{"Account"}, false, new QueryCallable(accountDao, statement, 17, false));
    }

    public final void saveAccount(Account account) {
        i_2.f(account, "account");
        // Despite the method name, this launches AccountInsertLambda, whose body starts a
        // DeleteEntryJob.
        w_2.m(w_2.b(E_2.b), null, new AccountInsertLambda(this, account, null), 3);
    }
}
