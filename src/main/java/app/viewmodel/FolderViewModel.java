package app.viewmodel;

import S6.E_2;
import S6.w_2;
import app.tasks.ResultHandler;
import app.vault.model2.Folder;
import app.vault.model2.FolderEntity;
import J6.i_2;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

import androidx.lifecycle.G_2;

/**
 * View model for folders; its repository wraps the tag DAO taken from the shared database
 * instance.
 */
public final class FolderViewModel extends androidx.lifecycle.a_2 {
    /**
     * The initial value is a Folder named "null", so observers see a non-null object before any
     * real folder is loaded.
     */
    public final G_2 _folders = new G_2(new Folder("null"));
    public final ResultHandler repository;

    public FolderViewModel(Application application) {
        super();
        i_2.f(application, "application");
        this.repository = new ResultHandler(AppDatabase.migrationLock.getInstance(application).getTagDao());
    }

    public final void saveFolder(FolderEntity folderEntity) {
        // Saving runs off the caller's thread and returns at once; the save is not awaited.
        w_2.m(w_2.b(E_2.b), null, new SaveFolderAction(this, folderEntity, null), 3);
    }
}
