/*
 * Wraps the ActionHandler from the database's getDeletedEntityDao() in a ResultHandler. The tag
 * actions cast its target back to ActionHandler to reach the database and the adapters.
 */
package app.viewmodel;

import app.core.ActionHandler;
import app.tasks.ResultHandler;
import kotlin.jvm.internal.Intrinsics;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

public final class TagViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ResultHandler repository;

    public TagViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        ActionHandler deletedEntityDao = AppDatabase.migrationLock.getDatabase(application).getDeletedEntityDao();
        this.repository = new ResultHandler(deletedEntityDao);
    }
}
