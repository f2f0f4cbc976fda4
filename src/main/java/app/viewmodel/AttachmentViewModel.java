/*
 * Holds a ResultHandler built over the database's getItemTagDao() result, plus a SyncStatus that
 * callers read and write through getStatus and setStatus. The class does no other work on either
 * one.
 */
package app.viewmodel;

import app.sync.SyncStatus;
import app.tasks.ResultHandler;
import kotlin.jvm.internal.Intrinsics;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

public final class AttachmentViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ResultHandler repository;
    /**
     * Stays null until setStatus is first called, so code that reads getStatus must handle null.
     */
    public SyncStatus state;

    /** state under the name GoogleDriveFragment uses (Kotlin property status). */
    public SyncStatus getStatus() {
        return state;
    }

    public void setStatus(SyncStatus status) {
        this.state = status;
    }

    public AttachmentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ResultHandler(AppDatabase.migrationLock.getDatabase(application).getItemTagDao());
    }
}
