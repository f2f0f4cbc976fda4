package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.core.ActivityBinding;
import app.store.DeleteIconJob;
import app.store.InsertIconJob;
import app.tasks.ResultHandler;
import app.vault.model2.CustomIcon;

import kotlin.jvm.internal.Intrinsics;

import com.lanlaria.passwordmanager.database.AppDatabase;

/**
 * View model for custom icons, using the shared AppDatabase's icon DAO.
 */
public final class CustomIconViewModel extends AndroidViewModel {

	public final ResultHandler repository;

	public CustomIconViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		ActivityBinding customIconDao = AppDatabase.migrationLock.getDatabase(application).getCustomIconDao();
		this.repository = new ResultHandler(customIconDao);
	}

	public final void addCustomIcon(CustomIcon customIcon) {
		ResultHandler repository = this.repository;
		repository.getClass();
		// The insert runs in a new scope; this call returns without waiting for it.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertIconJob(repository, customIcon, null));
	}

	/**
	 * Launches a SaveCustomIconJob for the icon, then passes the old name and the icon's current name
	 * to the repository's update and change-notify calls.
	 */
	public final void updateCustomIcon(CustomIcon customIcon, String oldName) {
		Intrinsics.checkNotNullParameter(customIcon, "customIcon");
		ResultHandler repository = this.repository;
		repository.getClass();
		// The job is launched without waiting, so the two repository calls below may run before it
		// finishes.
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.store.SaveCustomIconJob(repository, customIcon, null));
		repository.updateValueAsync(oldName, customIcon.getName());
		repository.notifyValueChanged(oldName, customIcon.getName());
	}

	/**
	 * Deletes the icon's row (DeleteIconJob) and moves the items and tags that showed it to the
	 * default icon "44.png"; the image file is the caller's to delete. Returns without waiting.
	 */
	public final void deleteCustomIcon(CustomIcon customIcon) {
		Intrinsics.checkNotNullParameter(customIcon, "customIcon");
		ResultHandler repository = this.repository;
		BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteIconJob(repository, customIcon, null));
		repository.updateValueAsync(customIcon.getPath(), "44.png");
		repository.notifyValueChanged(customIcon.getPath(), "44.png");
	}
}
