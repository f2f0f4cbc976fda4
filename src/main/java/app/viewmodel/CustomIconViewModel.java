package app.viewmodel;

import S6.E_2;
import S6.w_2;

import android.app.Application;

import androidx.lifecycle.a_2;

import core.CustomIconDao;
import app.store.DeleteIconJob;
import app.store.InsertIconJob;
import app.tasks.ResultHandler;
import app.vault.model2.CustomIcon;

import J6.i_2;

import com.lanlaria.passwordmanager.database.AppDatabase;

/**
 * View model for custom icons, using the shared AppDatabase's icon DAO.
 */
public final class CustomIconViewModel extends a_2 {

	public final ResultHandler repository;

	public CustomIconViewModel(Application application) {
		super();
		i_2.f(application, "application");
		CustomIconDao customIconDao = AppDatabase.migrationLock.getInstance(application).getCustomIconDao();
		this.repository = new ResultHandler(customIconDao);
	}

	public final void addCustomIcon(CustomIcon customIcon) {
		ResultHandler repository = this.repository;
		repository.getClass();
		// The insert runs in a new scope; this call returns without waiting for it.
		w_2.m(w_2.b(E_2.b), null, new InsertIconJob(repository, customIcon, null), 3);
	}

	/**
	 * Launches a DeleteIconJob for the icon, then passes the old name and the icon's current name
	 * to the repository's update and change-notify calls.
	 */
	public final void updateCustomIcon(CustomIcon customIcon, String oldName) {
		i_2.f(customIcon, "customIcon");
		ResultHandler repository = this.repository;
		repository.getClass();
		// The job is launched without waiting, so the two repository calls below may run before it
		// finishes.
		w_2.m(w_2.b(E_2.b), null, new DeleteIconJob(repository, customIcon, null), 3);
		repository.updateValueAsync(oldName, customIcon.getName());
		repository.notifyValueChanged(oldName, customIcon.getName());
	}
}
