/*
 * Builds WorkManager requests for three cloud sync workers and switches a daily automatic sync for
 * them on or off. The one-time builders share the static syncConstraints, which require a
 * connected network, and tag each request with its provider name. The numbered requestFor methods
 * map first, second and third to Google Drive, Dropbox and Azure. scheduleSync forwards to
 * scheduleAutoSync, which reads the autoSync preference. It then either enqueues three daily
 * periodic jobs under fixed unique names or cancels those same names.
 */
package app.sync;

import android.content.Context;
import android.os.Build;

import androidx.preference.PreferenceManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.lanlaria.passwordmanager.worker.sync.SyncWithAzureWorker;
import com.lanlaria.passwordmanager.worker.sync.SyncWithDropboxWorker;
import com.lanlaria.passwordmanager.worker.sync.SyncWithGoogleDriveWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

public abstract class SyncWorkScheduler {

    /**
     * Built once in the static block and shared by every one-time request.
     */
    public static final Constraints syncConstraints;

    public static final OneTimeWorkRequest buildAzureSyncWork(Data requestBuilder) {
        OneTimeWorkRequest.Builder work = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SyncWithAzureWorker.class).setConstraints(syncConstraints);
        work.setInputData(requestBuilder);
        // The tag lets WorkManager queries and cancels reach every request carrying it at once.
        work.addTag("AZURE");
        return (OneTimeWorkRequest) work.build();
    }

    public static final OneTimeWorkRequest buildGoogleDriveSyncWork(Data requestBuilder) {
        OneTimeWorkRequest.Builder work = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SyncWithGoogleDriveWorker.class).setConstraints(syncConstraints);
        work.setInputData(requestBuilder);
        work.addTag("GOOGLE_DRIVE");
        return (OneTimeWorkRequest) work.build();
    }

    public static final OneTimeWorkRequest buildDropboxSyncWork(Data requestBuilder) {
        OneTimeWorkRequest.Builder work = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SyncWithDropboxWorker.class).setConstraints(syncConstraints);
        work.setInputData(requestBuilder);
        work.addTag("DROPBOX");
        return (OneTimeWorkRequest) work.build();
    }

    public static final OneTimeWorkRequest requestForFirstProvider(Data data) {
        return buildGoogleDriveSyncWork(data);
    }

    public static final OneTimeWorkRequest requestForSecondProvider(Data data) {
        return buildDropboxSyncWork(data);
    }

    public static final OneTimeWorkRequest requestForThirdProvider(Data data) {
        return buildAzureSyncWork(data);
    }

    public static final void scheduleSync(Context context, boolean scheduleNow) {
        scheduleAutoSync(context, scheduleNow);
    }

    public static final void scheduleAutoSync(Context context, boolean scheduleNow) {
        Set set;
        LinkedHashSet qualifiers = new LinkedHashSet();
        if (Build.VERSION.SDK_INT >= 24) {
            set = CollectionsKt.toSet(qualifiers);
        } else {
            set = SetsKt.emptySet();
        }
        // Same as syncConstraints except that the fifth flag is true; the trigger set is empty on
        // both SDK branches.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, true, -1L, -1L, set);
        boolean autoSyncEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autoSync", false);
        // Jobs are enqueued only when the preference is on and the caller asks for it. Every other
        // case, including an enabled preference with scheduleNow false, cancels all three.
        if (autoSyncEnabled && scheduleNow) {
            WorkManager workManager = WorkManager.getInstance(context);
            // Each provider runs once a day, with first runs offset by 40, 50 and 60 minutes.
            PeriodicWorkRequest googleDriveReq = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(SyncWithGoogleDriveWorker.class, 1, TimeUnit.DAYS).setConstraints(constraints)).setInitialDelay(40L, TimeUnit.MINUTES)).build();
            PeriodicWorkRequest dropboxReq = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(SyncWithDropboxWorker.class, 1, TimeUnit.DAYS).setConstraints(constraints)).setInitialDelay(50L, TimeUnit.MINUTES)).build();
            PeriodicWorkRequest azureReq = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(SyncWithAzureWorker.class, 1, TimeUnit.DAYS).setConstraints(constraints)).setInitialDelay(60L, TimeUnit.MINUTES)).build();
            // KEEP leaves an already enqueued job of the same name untouched, so repeated calls do
            // not restart its period or delay.
            workManager.enqueueUniquePeriodicWork("google_drive_auto_sync", ExistingPeriodicWorkPolicy.KEEP, googleDriveReq);
            workManager.enqueueUniquePeriodicWork("dropbox_auto_sync", ExistingPeriodicWorkPolicy.KEEP, dropboxReq);
            workManager.enqueueUniquePeriodicWork("azure_auto_sync", ExistingPeriodicWorkPolicy.KEEP, azureReq);
            return;
        }
        // Cancelling by unique name has no effect when no job of that name is enqueued.
        WorkManager workManager2 = WorkManager.getInstance(context);
        workManager2.cancelUniqueWork("google_drive_auto_sync");
        workManager2.cancelUniqueWork("dropbox_auto_sync");
        workManager2.cancelUniqueWork("azure_auto_sync");
    }

    static {
        LinkedHashSet link = new LinkedHashSet();
        Set unmodifiable;
        // Both branches yield an empty set; below API 24 a shared empty set is used instead of a
        // copy.
        if (Build.VERSION.SDK_INT >= 24) {
            unmodifiable = CollectionsKt.toSet(link);
        } else {
            unmodifiable = SetsKt.emptySet();
        }
        syncConstraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, unmodifiable);
    }
}
