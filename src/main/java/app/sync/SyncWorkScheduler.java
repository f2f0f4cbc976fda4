package app.sync;

import android.content.Context;
import android.os.Build;

import androidx.preference.C_2;

import collections.CollectionHelpers;
import collections.EmptySet;

import com.lanlaria.passwordmanager.worker.sync.SyncWithAzureWorker;
import com.lanlaria.passwordmanager.worker.sync.SyncWithDropboxWorker;
import com.lanlaria.passwordmanager.worker.sync.SyncWithGoogleDriveWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import manager.SyncWorkManager;

import runnable.CancelUniqueWorkTask;

import spec.WorkSpec;

import app.core.ActionHandler;

import work.OneTimeRequest;
import work.OneTimeRequestBuilder;
import work.PeriodicRequest;
import work.PeriodicRequestBuilder;
import work.SyncRequest;
import work.WorkData;

public abstract class SyncWorkScheduler {

    public static final SyncRequest syncConstraints;

    /**
     * One-off Azure sync using syncConstraints. The AZURE tag lets callers find or cancel this
     * work by provider.
     */
    public static final OneTimeRequest buildAzureSyncWork(WorkData requestBuilder) {
        OneTimeRequestBuilder work = (OneTimeRequestBuilder) new OneTimeRequestBuilder(SyncWithAzureWorker.class).setConstraints(syncConstraints);
        ((WorkSpec) work.workSpec).input = requestBuilder;
        ((LinkedHashSet) work.tags).add("AZURE");
        return (OneTimeRequest) work.build();
    }

    public static final OneTimeRequest buildGoogleDriveSyncWork(WorkData requestBuilder) {
        OneTimeRequestBuilder work = (OneTimeRequestBuilder) new OneTimeRequestBuilder(SyncWithGoogleDriveWorker.class).setConstraints(syncConstraints);
        ((WorkSpec) work.workSpec).input = requestBuilder;
        ((LinkedHashSet) work.tags).add("GOOGLE_DRIVE");
        return (OneTimeRequest) work.build();
    }

    public static final OneTimeRequest buildDropboxSyncWork(WorkData requestBuilder) {
        OneTimeRequestBuilder work = (OneTimeRequestBuilder) new OneTimeRequestBuilder(SyncWithDropboxWorker.class).setConstraints(syncConstraints);
        ((WorkSpec) work.workSpec).input = requestBuilder;
        ((LinkedHashSet) work.tags).add("DROPBOX");
        return (OneTimeRequest) work.build();
    }

    /**
     * When auto sync is on and scheduleNow is true, this enqueues daily periodic syncs for all
     * three providers. Otherwise it cancels all three by their unique names.
     */
    public static final void scheduleAutoSync(Context context, boolean scheduleNow) {
        Set set;
        LinkedHashSet qualifiers = new LinkedHashSet();
        if (Build.VERSION.SDK_INT >= 24) {
            set = CollectionHelpers.toSet(qualifiers);
        } else {
            set = EmptySet.INSTANCE;
        }
        // Differs from syncConstraints only in the fifth flag, which is true here.
        SyncRequest constraints = new SyncRequest(2, false, false, false, true, -1L, -1L, set);
        boolean autoSyncEnabled = context.getSharedPreferences(C_2.b(context), 0).getBoolean("autoSync", false);
        if (autoSyncEnabled && scheduleNow) {
            SyncWorkManager workManager = SyncWorkManager.getInstance(context);
            // Initial delays of 40, 50 and 60 minutes stagger the three daily syncs, so they do
            // not start together.
            PeriodicRequest googleDriveReq = (PeriodicRequest) ((PeriodicRequestBuilder) ((PeriodicRequestBuilder) new PeriodicRequestBuilder(SyncWithGoogleDriveWorker.class, TimeUnit.DAYS).setConstraints(constraints)).setInitialDelay(40L, TimeUnit.MINUTES)).build();
            PeriodicRequest dropboxReq = (PeriodicRequest) ((PeriodicRequestBuilder) ((PeriodicRequestBuilder) new PeriodicRequestBuilder(SyncWithDropboxWorker.class, TimeUnit.DAYS).setConstraints(constraints)).setInitialDelay(50L, TimeUnit.MINUTES)).build();
            PeriodicRequest azureReq = (PeriodicRequest) ((PeriodicRequestBuilder) ((PeriodicRequestBuilder) new PeriodicRequestBuilder(SyncWithAzureWorker.class, TimeUnit.DAYS).setConstraints(constraints)).setInitialDelay(60L, TimeUnit.MINUTES)).build();
            // Work is enqueued under unique names, so calling this again does not create duplicate
            // periodic work for the same provider.
            workManager.enqueueUniquePeriodic("google_drive_auto_sync", googleDriveReq);
            workManager.enqueueUniquePeriodic("dropbox_auto_sync", dropboxReq);
            workManager.enqueueUniquePeriodic("azure_auto_sync", azureReq);
            return;
        }
        SyncWorkManager workManager2 = SyncWorkManager.getInstance(context);
        // Cancellation runs on the manager's task executor, so it may finish after this method
        // returns.
        CancelUniqueWorkTask cancelGoogleDrive = new CancelUniqueWorkTask(workManager2, "google_drive_auto_sync", true);
        ((ActionHandler) workManager2.taskExecutor).execute(cancelGoogleDrive);
        CancelUniqueWorkTask cancelDropbox = new CancelUniqueWorkTask(workManager2, "dropbox_auto_sync", true);
        ((ActionHandler) workManager2.taskExecutor).execute(cancelDropbox);
        CancelUniqueWorkTask cancelAzure = new CancelUniqueWorkTask(workManager2, "azure_auto_sync", true);
        ((ActionHandler) workManager2.taskExecutor).execute(cancelAzure);
    }

    static {
        LinkedHashSet link = new LinkedHashSet();
        Set unmodifiable;
        if (Build.VERSION.SDK_INT >= 24) {
            unmodifiable = CollectionHelpers.toSet(link);
        } else {
            unmodifiable = EmptySet.INSTANCE;
        }
        // Shared constraints for the one-off syncs built above. They are created once, when the
        // class loads.
        syncConstraints = new SyncRequest(2, false, false, false, false, -1L, -1L, unmodifiable);
    }
}
