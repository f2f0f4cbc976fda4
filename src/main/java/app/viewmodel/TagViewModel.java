package app.viewmodel;

import app.core.ActionHandler;
import app.tasks.ResultHandler;
import J6.i_2;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

/**
 * View model for tags; its repository wraps the DAO returned by getDeletedEntityDao().
 */
public final class TagViewModel extends androidx.lifecycle.a_2 {
    public final ResultHandler repository;

    public TagViewModel(Application application) {
        super();
        i_2.f(application, "application");
        ActionHandler deletedEntityDao = AppDatabase.migrationLock.getInstance(application).getDeletedEntityDao();
        this.repository = new ResultHandler(deletedEntityDao);
    }
}
