/*
 * Wraps the activity-log DAO in a ResultHandler and offers one write, saveCategory, which hands a
 * SecurityEvent to an InsertBatchJob coroutine on the IO dispatcher.
 */
package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import app.core.ItemStore;
import app.store.InsertBatchJob;
import app.tasks.ResultHandler;
import app.vault.model2.SecurityEvent;
import kotlin.jvm.internal.Intrinsics;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

public final class CategoryViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ResultHandler repository;

    public CategoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        ItemStore activityLogDao = AppDatabase.migrationLock.getDatabase(application).getActivityLogDao();
        this.repository = new ResultHandler(activityLogDao);
    }

    public final void saveCategory(SecurityEvent securityEvent) {
        ResultHandler resultHandler = this.repository;
        resultHandler.getClass();
        // Each call builds a new CoroutineScope on Dispatchers.IO, so the job is not tied to this
        // view model's lifetime. saveCategory returns before the write runs, and gives the caller
        // no result or error from it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertBatchJob(resultHandler, securityEvent, null));
    }
}
