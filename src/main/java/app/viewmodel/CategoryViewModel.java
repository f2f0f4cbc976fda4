package app.viewmodel;

import S6.E_2;
import S6.w_2;
import app.core.ItemStore;
import app.store.InsertBatchJob;
import app.tasks.ResultHandler;
import app.vault.model2.SecurityEvent;
import J6.i_2;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

/**
 * View model whose repository wraps the activity-log DAO.
 */
public final class CategoryViewModel extends androidx.lifecycle.a_2 {
    public final ResultHandler repository;

    public CategoryViewModel(Application application) {
        super();
        i_2.f(application, "application");
        ItemStore activityLogDao = AppDatabase.migrationLock.getInstance(application).getActivityLogDao();
        this.repository = new ResultHandler(activityLogDao);
    }

    /**
     * Inserts a security event in the background through InsertBatchJob; the call returns at once
     * and is not awaited.
     */
    public final void saveCategory(SecurityEvent securityEvent) {
        ResultHandler resultHandler = this.repository;
        resultHandler.getClass();
        w_2.m(w_2.b(E_2.b), null, new InsertBatchJob(resultHandler, securityEvent, null), 3);
    }
}
