package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import app.tasks.ResultHandler;
import app.vault.model2.Folder;
import app.vault.model2.FolderEntity;
import kotlin.jvm.internal.Intrinsics;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/**
 * View model for folders; its repository wraps the tag DAO taken from the shared database
 * instance.
 */
public final class FolderViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * The initial value is a Folder named "null", so observers see a non-null object before any
     * real folder is loaded.
     */
    public final MutableLiveData _folders = new MutableLiveData(new Folder("null"));

    /** The same live data, under the name the screens read. */
    public final MutableLiveData folders = _folders;
    public final ResultHandler repository;

    public FolderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ResultHandler(AppDatabase.migrationLock.getDatabase(application).getTagDao());
    }

    public final void saveFolder(FolderEntity folderEntity) {
        // Saving runs off the caller's thread and returns at once; the save is not awaited.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFolderAction(this, folderEntity, null));
    }

    /**
     * Stores a new folder and its tags in one transaction (sign-up's default folder), on the
     * calling thread: call it off the main thread.
     */
    public final void updateFolderTags(FolderEntity folder, java.util.List tags) {
        new UpdateFolderTagsAction(this, folder, new java.util.ArrayList(tags), null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
