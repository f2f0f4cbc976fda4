/*
 * Hosts the settings screens: the activity holds one fragment container, shows the main preference
 * fragment on a fresh start, and swaps in sub-screens when a preference names a fragment class,
 * each on the back stack with its title saved across recreation. It also creates folders from a
 * name entered by the user, through an activity-scoped folder view model. The nested backup
 * fragment runs CSV, JSON and PDF exports as WorkManager jobs and copies each temporary file to a
 * location the user picks. PDF export is open only to premium users or after a rewarded ad has
 * been watched. The security fragment resets gated switches and offers a subscribe dialog whenever
 * a shared premium flag is false.
 */
package com.lanlaria.passwordmanager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.io.FilesKt;

import androidx.lifecycle.ViewModelProvider;

import androidx.work.OneTimeWorkRequest;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.PreferenceManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;
import androidx.activity.result.ActivityResult;
import androidx.preference.PreferenceFragmentCompat;

import androidx.work.WorkManager;

import app.callbacks.ActionLambda;
import app.callbacks.DelegatingObserver;
import app.callbacks.DialogClickListener;
import app.callbacks.DispatchCallback;
import app.callbacks.ResetRequestListener;

import com.lanlaria.passwordmanager.worker.sync.ExportToCSVWorker;
import com.lanlaria.passwordmanager.worker.sync.ExportToJsonWorker;
import com.lanlaria.passwordmanager.worker.sync.ExportToPdfWorker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.handlers.ActivityTitleUpdater;
import app.handlers.AdViewLayoutListener;
import app.handlers.BackupRestoreListener;
import app.handlers.BackupSummaryProvider;
import app.handlers.SecurityRulesClickListener;

import androidx.biometric.BiometricManager;

import java.io.File;
import java.io.OutputStream;
import java.util.LinkedHashSet;

import com.google.android.gms.ads.AdView;

import app.vault.model2.Account2;
import app.vault.model2.FolderEntity;

import app.sync.SyncWorkScheduler;

import app.ui.AutoLockStartObserver;
import ui.FolderNameListener;
import ui.SettingsHost;
import ui.SubscribeDialog;

import app.util2.AppUtils;

import app.viewmodel.AccountViewModel;
import app.viewmodel.BillingViewModel;
import app.viewmodel.FolderViewModel;

public final class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, FolderNameListener, SettingsHost {

    public static final int DEFAULT_VALUE = 0;

    public AdView adView;
    public FrameLayout adViewContainer;
    public FolderViewModel folderViewModel;
    public boolean hasPendingState;

    /**
     * Sets up and displays the ad view with a layout listener
     */
    public static final void setupAdView(SettingsActivity activity) {
        // Each call makes a new AdView and overwrites the field, so any earlier instance is no
        // longer referenced from here.
        AdView adView = new AdView(activity);
        activity.adView = adView;

        FrameLayout frameLayout = activity.adViewContainer;

        // The container is only assigned in onCreate, so calling this before then throws
        // UninitializedPropertyAccessException instead of a plain NullPointerException.
        if (frameLayout == null) {

            Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
            throw null;
        }
        frameLayout.addView(adView);

        FrameLayout adViewContainer = activity.adViewContainer;

        if (adViewContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
            throw null;
        }

        ViewTreeObserver viewTreeObserver = adViewContainer.getViewTreeObserver();

        // A global layout listener fires on every layout pass of the container's view tree until
        // it is removed, so this runs after the ad view has been added and measured.
        viewTreeObserver.addOnGlobalLayoutListener(new AdViewLayoutListener(activity, 4));
    }

    /**
     * Called by the preference library for a preference that names a fragment class. The fragment
     * is built through the FragmentFactory and gets the preference extras as arguments. It
     * replaces whatever is in the container, and a back-stack entry is added. Returning true tells
     * the library the navigation was handled, so it does nothing more itself.
     */
    public final boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intrinsics.checkNotNullParameter(pref, "pref");
        if (pref.peekExtras() == null) {
            pref.getExtras();
        }
        // getExtras creates an empty Bundle when none exists, so a sub-screen always gets a
        // non-null arguments bundle; BackupAndRestoreFragment reads its is_restore flag from it.
        Bundle bundle = pref.getExtras();
        Intrinsics.checkNotNullExpressionValue(bundle, "pref.extras");
        FragmentFactory fragmentManager = getSupportFragmentManager().getFragmentFactory();
        getClassLoader();
        String fragmentName = pref.getFragment();
        // A preference without a fragment class would throw here; this callback only expects
        // preferences that carry one.
        Intrinsics.checkNotNull(fragmentName);

        Fragment fragment = fragmentManager.instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(bundle);
        // The calling fragment becomes the target with request code 0, so the new screen can refer
        // back to the screen that opened it.
        fragment.setTargetFragment(caller, 0);
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        supportFragmentManager.getClass();

        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The four animations are, in order, for entering, exiting, pop-entering and pop-exiting,
        // so going back plays the reverse pair.
        transaction.setCustomAnimations(2130771997, 2130771999, 2130771996, 2130771998);
        // This is the same container id onCreate fills with MainSettingsFragment, so the
        // sub-screen takes the whole settings area rather than stacking beside it.
        transaction.replace(2131296842, fragment);
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // The entry has no name; a back press or onSupportNavigateUp pops it and restores the
        // caller, and the back-stack listener registered in onCreate runs.
        transaction.addToBackStack(null);
        transaction.commit();
        // The title is set only after the commit is requested; onSaveInstanceState stores it so a
        // recreated activity shows the same heading.
        setTitle(pref.getTitle());
        return true;
    }

    @Override
    public final void onFolderNameEntered(String name) {

        Intrinsics.checkNotNullParameter(name, "name");

        // The typed name goes into the entity unchanged; an empty string is not rejected here,
        // only null through the check above.
        FolderEntity folder = new FolderEntity(null, 25, name, false);
        FolderViewModel folderViewModel = this.folderViewModel;
        if (folderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
            throw null;
        }

        // folderViewModel is assigned as the last step of onCreate, so this throws if the callback
        // comes before onCreate has finished.
        folderViewModel.saveFolder(folder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492904);

        // Passing the same value as flags and mask turns on that one window flag and leaves every
        // other flag unchanged.
        getWindow().setFlags(8192, 8192);

        // Masking uiMode keeps only the night bits, so both NIGHT_NO and NIGHT_UNDEFINED take the
        // else branch and get the second navigation bar colour.
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_YES){

            Window window = getWindow();

            int color = androidx.core.content.ContextCompat.getColor(this, 2131099705);

            window.setNavigationBarColor(color);

        }else {
            Window window = getWindow();

            int color = androidx.core.content.ContextCompat.getColor(this, 2131100489);

            window.setNavigationBarColor(color);
        }

        AutoLockStartObserver activityObserver = new AutoLockStartObserver(this);
        // The observer is added before any fragment is committed, so it sees every lifecycle event
        // of the activity from here on.
        getLifecycle().addObserver(activityObserver);


        // Initialize UI components: ad view container, billing
        View adContainerView = findViewById(2131296337);

        Intrinsics.checkNotNullExpressionValue(adContainerView, "findViewById(R.id.ad_view_container)");

        // The view must be a FrameLayout, or this cast throws ClassCastException; setupAdView
        // relies on this field being set.
        adViewContainer = (FrameLayout) adContainerView;

        // The view model is scoped to the activity, so SecurityRulesFragment gets this same
        // instance when it asks with requireActivity() as owner.
        BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(BillingViewModel.class);

        ActionLambda onBillingEvent = new ActionLambda(this, 19);

        DelegatingObserver billingObserver = new DelegatingObserver(21, onBillingEvent);

        // With the activity as lifecycle owner, billing events are delivered only while it is at
        // least started, and the observer is dropped on destroy.
        billingViewModel.billingEvents.observe(this, billingObserver);

        // The returned instance is discarded; the call only makes sure analytics is set up for
        // this context.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(2131296935);
        setSupportActionBar(toolbar);
        ActionBar actionBar0 = getSupportActionBar();
        // checkNotNull throws if setSupportActionBar left no action bar, for example when the
        // toolbar lookup returned null.
        Intrinsics.checkNotNull(actionBar0);
        actionBar0.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar1 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar1);
        actionBar1.setDisplayShowHomeEnabled(true);

        // On recreation the fragment manager restores its own fragments and back stack, so adding
        // MainSettingsFragment again would put a second copy on top. Only the title has to be
        // restored by hand, from the key written in onSaveInstanceState.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager0 = getSupportFragmentManager();
            supportFragmentManager0.getClass();
            androidx.fragment.app.FragmentTransaction fragmentTransaction0 = supportFragmentManager0.beginTransaction();
            MainSettingsFragment mainSettingsFragment = new MainSettingsFragment();
            fragmentTransaction0.replace(2131296842, mainSettingsFragment);
            fragmentTransaction0.commit();
        } else {
            CharSequence charSequence0 = savedInstanceState.getCharSequence("settingsActivityTitle");
            setTitle(charSequence0);
        }

        // The listener runs on every back-stack change, including the pops from
        // onSupportNavigateUp and onBackPressed.
        getSupportFragmentManager().addOnBackStackChangedListener(new ActivityTitleUpdater(this, 1));

        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Obtained last, so onFolderNameEntered cannot use it during the earlier steps of
        // onCreate.
        folderViewModel = (FolderViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(FolderViewModel.class);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any item other than this one id goes to the superclass; for this item the call below
        // does not fall through to it.
        if (menuItem.getItemId() != 16908332) {

            return super.onOptionsItemSelected(menuItem);
        }
        com.google.android.gms.internal.play_billing.C_2.r(this);
        // Back pops the top settings sub-screen if one is on the stack; otherwise the activity
        // finishes.
        onBackPressed();
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        CharSequence charSequence0 = getTitle();
        // Saved under the same key onCreate reads, so the title set by onPreferenceStartFragment
        // survives rotation.
        bundle.putCharSequence("settingsActivityTitle", charSequence0);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        FragmentManager supportFragmentManager0 = getSupportFragmentManager();
        // popBackStackImmediate returns true only when an entry was actually popped; at the main
        // screen the superclass handles up navigation instead.
        if (supportFragmentManager0.popBackStackImmediate()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }


    /**
     * Fragment for managing backup and restore operations, ad monetization, and data export
     */
    @Keep
    public static final class BackupAndRestoreFragment extends PreferenceFragmentCompat {

        /**
         * Null means no ad is ready; the pdf click then shows the loading dialog instead of
         * calling showRewardAd.
         */
        RewardedAd mRewardedAd;
        ActivityResultLauncher lunchSaveCSVFile;

        private ActivityResultLauncher lunchSavePdfFile;

        ActivityResultLauncher lunchSaveJsonFile;
        Dialog loadingDialog;

        /**
         * PDF export is open when this or adWatched is true; setPDFExportPreferenceText picks the
         * summary text from the same two flags.
         */
        boolean isPremiumUser;
        /**
         * Read from default shared preferences in onViewCreated and set to true by the reward
         * callback, which also persists it; nothing in this class sets it back to false.
         */
        boolean adWatched;
        /**
         * When true, a pdf click without a loaded ad starts a fresh loadRewardAd and shows a
         * toast.
         */
        boolean addNotLoaded;

        /**
         * Set to true when the loading dialog is shown for a pdf request and cleared when the user
         * cancels that dialog.
         */
        boolean userInitiatedExport;

        public BackupAndRestoreFragment() {
            super();

            // registerForActivityResult has to be called before the fragment is created, which is
            // why all three launchers are set up in the constructor; registering later throws
            // IllegalStateException.
            ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackupRestoreListener(this, 1));
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026  file.delete()\n        }");
            this.lunchSaveCSVFile = launcher;
            launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackupRestoreListener(this, 3));
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026  file.delete()\n        }");
            this.lunchSaveJsonFile = launcher;
            launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackupRestoreListener(this, 2));
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026  file.delete()\n        }");
            this.lunchSavePdfFile = launcher;
        }

        /**
         * Creates a web print job for the given web view
         * @param webView The web view containing the content to print
         * @param activity The activity context for accessing the print manager
         */
        final void createWebPrintJob(WebView webView, Activity activity) {
            // The instanceof test also covers a null service, so on a device without printing this
            // returns without doing anything.
            Object systemService = activity.getSystemService("print");
            PrintManager printManager = systemService instanceof PrintManager ? (PrintManager) systemService : null;
            if (printManager != null) {
                // Example: if the string resource is "Passwords", the job is named "Passwords
                // Document".
                String jobName = getString(2131886125) + " Document";
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                Intrinsics.checkNotNullExpressionValue(printAdapter, "webView.createPrintDocumentAdapter(jobName)");
                // Default attributes leave paper size, orientation and the like to the system
                // print dialog.
                printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
            }
        }

        /**
         * Enqueues the PDF export work and observes its progress
         */
        final void generatePDF() {
            // The request id is known before enqueueing, so the observer is attached first and
            // cannot miss an early state change. The unique name "PDF" with REPLACE cancels a
            // still-pending earlier PDF job and runs only this one.
            OneTimeWorkRequest.Builder pdfWorkBuilder = new OneTimeWorkRequest.Builder(ExportToPdfWorker.class);
            pdfWorkBuilder.addTag("PDF");
            OneTimeWorkRequest PdfWorkRequest = (OneTimeWorkRequest) pdfWorkBuilder.build();
            LiveData workInfo = WorkManager.getInstance(this.requireContext()).getWorkInfoByIdLiveData(PdfWorkRequest.getId());
            // getViewLifecycleOwner throws if there is no view, so this must only run between
            // onCreateView and onDestroyView; the observer stops when the view is destroyed.
            workInfo.observe(this.getViewLifecycleOwner(), new DelegatingObserver(21, new PrintResultHandler(this)));
            WorkManager.getInstance(this.requireContext()).enqueueUniqueWork("PDF", androidx.work.ExistingWorkPolicy.REPLACE, PdfWorkRequest);
        }

        public static void onCsvSaveResult(BackupAndRestoreFragment fragment, ActivityResult result) {
            lunchSaveCSVFile$lambda$0(fragment, result);
        }

        public static CharSequence azureSummary(SharedPreferences preferences, BackupAndRestoreFragment fragment,
                Preference preference) {
            return onCreatePreferences$lambda$8(preferences, fragment, preference);
        }

        /**
         * Loads a rewarded ad for PDF export feature
         */
        private final void loadRewardAd() {
            AdRequest.Builder admobRequest = new AdRequest.Builder();
            AdRequest adRequest = admobRequest.build();

            // Loading is asynchronous; the outcome arrives later in RewardedAdCallback, not in
            // this method.
            RewardedAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdCallback(this));
        }

        /**
         * Copies the exported CSV file to the chosen location, then deletes the temporary file
         */
        private static final void lunchSaveCSVFile$lambda$0(BackupAndRestoreFragment this$0, ActivityResult result) {
            try {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");

                Activity activity0 = this$0.getActivity();
                Context applicationContext = activity0 == null ? null : activity0.getApplicationContext();
                // If the fragment is detached, the parent is null and File falls back to the
                // relative path exports/data.csv.
                File fileObject = new File(applicationContext == null ? null : applicationContext.getFilesDir(), "exports/data.csv");
                // -1 is RESULT_OK; a cancelled picker skips the copy but still reaches the delete
                // below.
                if (result.getResultCode() == -1) {
                    Intent intent0 = result.getData();
                    Uri uri = intent0 == null ? null : intent0.getData();
                    // An OK result without a URI throws here, and the temporary file is then left
                    // in place because the delete is never reached.
                    Intrinsics.checkNotNull(uri);
                    Activity activity1 = this$0.getActivity();
                    OutputStream outputStream = null;
                    if (activity1 != null) {
                        ContentResolver contentResolver = activity1.getContentResolver();
                        if (contentResolver != null) {
                            outputStream = contentResolver.openOutputStream(uri);
                        }
                    }
                    if (outputStream != null) {
                        // The whole file is read into memory and written in one call; a missing
                        // file makes readBytes throw, and that goes out through rethrow.
                        outputStream.write(FilesKt.readBytes(fileObject));
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                // The temporary export is removed after a successful copy or a cancel, so the next
                // export starts without a leftover file.
                if (fileObject.exists()) {
                    fileObject.delete();
                }
            } catch (Throwable error) {
                // Any failure, including the IOException from openOutputStream or write, leaves
                // this method unchanged rather than wrapped.
                throw rethrow(error);
            }
        }

        /**
         * Copies the exported JSON file to the chosen location, then deletes the temporary file
         */
        private static final void lunchSaveJsonFile$lambda$1(BackupAndRestoreFragment this$0, ActivityResult result) {
            try {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");

                Activity activity0 = this$0.getActivity();
                Context applicationContext = activity0 == null ? null : activity0.getApplicationContext();
                // Same flow as the CSV handler, using exports/data.json under the app's files
                // directory.
                File fileObject = new File(applicationContext == null ? null : applicationContext.getFilesDir(), "exports/data.json");
                if (result.getResultCode() == -1) {
                    Intent intent0 = result.getData();
                    Uri uri = intent0 == null ? null : intent0.getData();
                    Intrinsics.checkNotNull(uri);
                    Activity activity1 = this$0.getActivity();
                    OutputStream outputStream = null;
                    if (activity1 != null) {
                        ContentResolver contentResolver = activity1.getContentResolver();
                        if (contentResolver != null) {
                            outputStream = contentResolver.openOutputStream(uri);
                        }
                    }
                    if (outputStream != null) {
                        outputStream.write(FilesKt.readBytes(fileObject));
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                if (fileObject.exists()) {
                    fileObject.delete();
                }
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        /**
         * Starts copying the exported PDF file to the chosen location, then deletes the temporary file
         */
        private static final void lunchSavePdfFile$lambda$2(BackupAndRestoreFragment this$0, ActivityResult result) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(result, "result");


            Activity activity0 = this$0.getActivity();
            Context applicationContext = activity0 == null ? null : activity0.getApplicationContext();
            File fileObject = new File(applicationContext == null ? null : applicationContext.getFilesDir(), "exports/data.pdf");
            if (result.getResultCode() == -1) {
                // The copy runs in a coroutine on the fragment's lifecycle scope, so it is
                // cancelled if the fragment is destroyed before it ends.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackupFileCoroutine(result, this$0, fileObject));
            }
            // On OK the coroutine deletes the file once it is copied; otherwise it goes here.
            if (result.getResultCode() != -1 && fileObject.exists()) {
                fileObject.delete();
            }
        }

        public static void onPdfSaveResult(BackupAndRestoreFragment fragment, ActivityResult result) {
            lunchSavePdfFile$lambda$2(fragment, result);
        }

        public static CharSequence dropboxSummary(SharedPreferences preferences, BackupAndRestoreFragment fragment,
                Preference preference) {
            return onCreatePreferences$lambda$7(preferences, fragment, preference);
        }

        public static void onUserEarnedReward(BackupAndRestoreFragment fragment, RewardItem rewardItem) {
            showRewardAd$lambda$4(fragment, rewardItem);
        }

        private static final CharSequence onCreatePreferences$lambda$6(SharedPreferences preferences,
                BackupAndRestoreFragment this$0, Preference it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            String accountInfo = preferences.getString("GOOGLE_DRIVE_account_info", null);
            // Shows the stored account text when the key exists; otherwise shows a fixed resource
            // string, so the summary is never null. The Dropbox and Azure versions below differ
            // only in the key they read.
            return accountInfo == null ? this$0.getResources().getString(2131886467) : accountInfo;
        }

        private static final CharSequence onCreatePreferences$lambda$7(SharedPreferences preferences,
                BackupAndRestoreFragment this$0, Preference it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            String accountInfo = preferences.getString("DROPBOX_account_info", null);
            return accountInfo == null ? this$0.getResources().getString(2131886467) : accountInfo;
        }

        private static final CharSequence onCreatePreferences$lambda$8(SharedPreferences preferences,
                BackupAndRestoreFragment this$0, Preference it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            String accountInfo = preferences.getString("AZURE_account_info", null);
            return accountInfo == null ? this$0.getResources().getString(2131886467) : accountInfo;
        }

        private static final void onPreferenceTreeClick$lambda$3(BackupAndRestoreFragment this$0, DialogInterface dialog) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Cancelling the loading dialog clears the flag so that a later ad-load result does
            // not count as a pending user request.
            this$0.userInitiatedExport = false;
        }

        public static CharSequence googleDriveSummary(SharedPreferences preferences, BackupAndRestoreFragment fragment,
                Preference preference) {
            return onCreatePreferences$lambda$6(preferences, fragment, preference);
        }

        /**
         * Loads the exported HTML file into a web view that prints it once loaded
         */
        final void printHtml(Activity activity) {
            // The reference box lets PrintWebViewClient reach the WebView. WebView callbacks run
            // on the main thread after this method returns, so element is already set by the time
            // they use it.
            Ref.ObjectRef webViewRef = new Ref.ObjectRef();
            WebView webView = new WebView(activity);
            webView.setWebViewClient(new PrintWebViewClient(this, activity, webViewRef));
            webView.getSettings().setAllowFileAccess(true);
            // Expects data.html under exports in the app's files directory; the print happens only
            // after the page loads, in the web view client.
            webView.loadUrl("file:///" + activity.getApplicationContext().getFilesDir() + "/exports/data.html");
            webViewRef.element = webView;
        }

        public static void onJsonSaveResult(BackupAndRestoreFragment fragment, ActivityResult result) {
            lunchSaveJsonFile$lambda$1(fragment, result);
        }

        /**
         * Shows the rewarded ad if one is loaded
         */
        final void showRewardAd() {
            RewardedAd rewardedAd = mRewardedAd;
            if (rewardedAd != null) {
                if (rewardedAd != null) {
                    PdfExportAdCallback callback = new PdfExportAdCallback(this);
                    // The full-screen callback is attached before show so that dismiss and failure
                    // events of this showing reach PdfExportAdCallback.
                    rewardedAd.setFullScreenContentCallback(callback);
                }
                if (rewardedAd != null) {
                    // The second listener is told when the user earns the reward; the ad object is
                    // used as loaded and is not cleared here.
                    rewardedAd.show(requireActivity(), new BackupRestoreListener(this, 0));
                }
            }
        }

        /**
         * Callback for reward ad - marks ad as watched and saves preference
         */
        private static final void showRewardAd$lambda$4(BackupAndRestoreFragment this$0, RewardItem it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");

            this$0.adWatched = true;
            // apply writes in the background; the in-memory flag set just above already unlocks
            // PDF for this fragment at once.
            PreferenceManager.getDefaultSharedPreferences(this$0.requireActivity()).edit().putBoolean("adWatched", true).apply();
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {


            // Load preferences from XML resource
            this.setPreferencesFromResource(2132082689, rootKey);


            Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

            // Get SharedPreferences for storing account information
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext);

            // Create providers for account summaries
            BackupSummaryProvider googleSignInAccountProvider = new BackupSummaryProvider(sharedPreferences, this, 0);
            BackupSummaryProvider dropboxAccountProvider = new BackupSummaryProvider(sharedPreferences, this, 1);
            BackupSummaryProvider azureAccountProvider = new BackupSummaryProvider(sharedPreferences, this, 2);

            // Initialize preferences and set their summary providers
            Preference googleDrivePreference = this.findPreference("google_drive");
            // A key missing from the XML leaves that summary unset instead of throwing.
            if (googleDrivePreference != null) {
                googleDrivePreference.setSummaryProvider(googleSignInAccountProvider);
            }

            Preference dropboxPreference = this.findPreference("dropbox");
            if (dropboxPreference != null) {
                dropboxPreference.setSummaryProvider(dropboxAccountProvider);
            }

            Preference azurePreference = this.findPreference("azure");
            if (azurePreference != null) {
                azurePreference.setSummaryProvider(azureAccountProvider);
            }


            Bundle arguments = this.getArguments();
            // is_restore comes from the preference extras that onPreferenceStartFragment passes as
            // arguments; when true, the file_group category is hidden, and without the flag
            // everything stays visible.
            if (arguments != null && arguments.getBoolean("is_restore", false)) {
                PreferenceCategory fileGroupCategory = (PreferenceCategory) this.findPreference("file_group");
                if (fileGroupCategory != null && fileGroupCategory.isVisible()) {
                    fileGroupCategory.setVisible(false);
                }
            }
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {


            String preferenceKey;
            Intrinsics.checkNotNullParameter(preference, "preference");

            preferenceKey = preference.getKey();
            if ((preferenceKey != null)) {
                // Switching on the key's hash and then confirming with equals means two keys that
                // hash the same still fall through to break.
                switch (preferenceKey.hashCode()) {
                    case 98822:
                        if (preferenceKey.equals("csv")) {
                            OneTimeWorkRequest.Builder csvWorkBuilder = new OneTimeWorkRequest.Builder(ExportToCSVWorker.class);
                            csvWorkBuilder.addTag("CSV");
                            OneTimeWorkRequest CsvWorkRequest = (OneTimeWorkRequest) csvWorkBuilder.build();
                            LiveData csvWorkInfo = WorkManager.getInstance(this.requireContext()).getWorkInfoByIdLiveData(CsvWorkRequest.getId());
                            // The same pattern as generatePDF: observe by id, then enqueue a
                            // unique CSV job with REPLACE; the handler also gets the clicked
                            // preference.
                            csvWorkInfo.observe(this.getViewLifecycleOwner(), new DelegatingObserver(21, new CreateCsvResultHandler(this, preference)));
                            WorkManager.getInstance(this.requireContext()).enqueueUniqueWork("CSV", androidx.work.ExistingWorkPolicy.REPLACE, CsvWorkRequest);
                            return true;
                        }

                        break;

                    case 110834:
                        if (preferenceKey.equals("pdf")) {
                            // Three paths: already unlocked goes straight to the export; an ad
                            // ready closes any loading dialog and shows the ad; no ad shows a
                            // cancelable loading dialog.
                            if (this.isPremiumUser || this.adWatched) {
                                this.generatePDF();
                            } else {
                                if (this.mRewardedAd != null) {
                                    try {
                                        // On the first click the dialog was never created, so the
                                        // uninitialized-property exception is thrown and
                                        // swallowed, and the ad is still shown.
                                        Dialog alertDialog = this.loadingDialog;
                                        if (alertDialog != null) {
                                            alertDialog.dismiss();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                            throw null;
                                        }
                                    } catch (Exception ignored) {
                                    }

                                    this.showRewardAd();
                                }else{
                                    if (this.addNotLoaded) {
                                        // Only when the last load was marked as failed does this
                                        // retry loading and tell the user with a short toast.
                                        this.loadRewardAd();

                                        String string = requireContext().getString(2131886551);
                                        Toast toast = Toast.makeText(requireContext(), string, 0);
                                        toast.show();
                                    }

                                    this.userInitiatedExport = true;

                                    // No parent is given, so the layout's root layout parameters
                                    // are dropped and the dialog sizes the view.
                                    View loadingView = LayoutInflater.from(this.requireContext()).inflate(2131492957, null);
                                    ((TextView) loadingView.findViewById(2131296651)).setText(this.getResources().getString(2131886113));

                                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
                                    BackupAndRestoreFragment fragment = this;
                                    DialogInterface.OnCancelListener onCancel = dialog -> onPreferenceTreeClick$lambda$3(fragment,
                                            dialog);
                                    alertDialogBuilder.setOnCancelListener(onCancel);
                                    alertDialogBuilder.setView(loadingView);
                                    alertDialogBuilder.setCancelable(true);
                                    // Kept in the field so a later pdf click, once an ad is
                                    // loaded, can dismiss it before showing the ad.
                                    loadingDialog = alertDialogBuilder.create();
                                    loadingDialog.show();
                                }
                            }
                            // The click is consumed on every pdf path, including the one where
                            // only a dialog appears.
                            return true;
                        }
                        break;

                    case 3271912:
                        if (preferenceKey.equals("json")) {
                            OneTimeWorkRequest.Builder jsonWorkBuilder = new OneTimeWorkRequest.Builder(ExportToJsonWorker.class);
                            jsonWorkBuilder.addTag("JSON");
                            OneTimeWorkRequest JsonWorkRequest = (OneTimeWorkRequest) jsonWorkBuilder.build();
                            LiveData jsonWorkInfo = WorkManager.getInstance(this.requireContext()).getWorkInfoByIdLiveData(JsonWorkRequest.getId());
                            jsonWorkInfo.observe(this.getViewLifecycleOwner(), new DelegatingObserver(21, new CreateJsonResultHandler(this, preference)));
                            WorkManager.getInstance(this.requireContext()).enqueueUniqueWork("JSON", androidx.work.ExistingWorkPolicy.REPLACE, JsonWorkRequest);
                            return true;
                        }
                        break;

                }

            }

            // Other keys go to the superclass, which for preferences with a fragment class calls
            // the activity's onPreferenceStartFragment.
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        /**
         * Reads the ad state, observes billing and loads the rewarded ad after the fragment's view is created
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);


            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());

            // Retrieve the 'adWatched' flag from SharedPreferences. Default is false.
            adWatched = sharedPreferences.getBoolean("adWatched", false);

            // Scoped to this fragment, not the activity, so this is a separate BillingViewModel
            // instance from the one SettingsActivity observes.
            BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
            PremiumStateHandler onBillingEvent = new PremiumStateHandler(this);
            DelegatingObserver billingObserver = new DelegatingObserver(21, onBillingEvent);
            billingViewModel.billingEvents.observe(getViewLifecycleOwner(), billingObserver);


            // A new load starts every time the view is created, for example after returning from a
            // sub-screen.
            loadRewardAd();
        }

        /**
         * Updates the PDF export preference text based on user premium status or ad watch status
         */
        public final void setPDFExportPreferenceText() {
            // Example: isPremiumUser false and adWatched true still selects the unlocked summary
            // text.
            if (this.isPremiumUser || adWatched) {
                Preference pdfExportPreference = this.findPreference("pdf");

                if (pdfExportPreference != null) {
                    String pdfExportText = this.getResources().getString(2131886259);
                    pdfExportPreference.setSummary(pdfExportText);
                }
            } else {
                Preference pdfExportPreference = this.findPreference("pdf");

                if (pdfExportPreference != null) {
                    String pdfExportText = this.getResources().getString(2131886590);
                    pdfExportPreference.setSummary(pdfExportText);
                }
            }
        }

        // Lets the result callbacks throw checked I/O exceptions unchanged
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown as it is; the
            // RuntimeException return type only lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }


    /**
     * Main settings fragment
     */
    @Keep
    public static final class MainSettingsFragment extends PreferenceFragmentCompat {

        BillingViewModel billingViewModel;
        public Account2 mAccount;
        Context mContext;
        AccountViewModel accountViewModel;

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            // Load preferences from XML resource
            this.setPreferencesFromResource(2132082695, rootKey);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // Launched before the view exists, on the fragment's scope rather than the view's. It
            // starts again on each onCreateView and is cancelled only when the fragment is
            // destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainSettingsLauncher(this));
            View view = super.onCreateView(inflater, container, savedInstanceState);
            Intrinsics.checkNotNullExpressionValue(view, "super.onCreateView(infla\u2026iner, savedInstanceState)");
            return view;

        }
    }
    /**
     * Fragment for password generator settings with options menu
     */
    @Keep
    public static final class PasswordGeneratorFragment extends PreferenceFragmentCompat {

        /**
         * Both forwarders end in an empty method, so a click routed through them does nothing
         * beyond the dialog's own dismissal.
         */
        public static void onDialogConfirm(DialogInterface dialog, int which) {
            onDialogButtonClick(dialog, which);
        }

        public static void onDialogButtonClick(DialogInterface dialog, int which) {
            onOptionsItemSelected$lambda$0(dialog, which);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
            // called.
            this.setHasOptionsMenu(true);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            Intrinsics.checkNotNullParameter(inflater, "inflater");

            inflater.inflate(2131623942, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            this.setPreferencesFromResource(2132082698, rootKey);
        }

        /**
         * Handles password generation when generate button is clicked
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(menuItem, "item");

            // Check if the item clicked is the 'generate' action.
            if (menuItem.getItemId() == 2131296778) {
                // Create a new AlertDialog builder.
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());

                // Set the dialog title.
                alertDialogBuilder.setTitle(2131886504);

                // Show a newly generated password as the dialog message.
                Context requireContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A fresh password is made on every tap; here it only becomes the dialog text and
                // is not stored or copied.
                alertDialogBuilder.setMessage(AppUtils.generatePassword(requireContext));

                // Add a positive button that just closes the dialog.
                alertDialogBuilder.setPositiveButton(2131886155, new DialogClickListener(12));

                // Show the dialog.
                alertDialogBuilder.show();
            }

            // Call the parent class's onOptionsItemSelected method.
            return super.onOptionsItemSelected(menuItem);
        }

        private static final void onOptionsItemSelected$lambda$0(DialogInterface dialog, int which) {}
    }

    /**
     * Fragment for security rules settings including fingerprint, auto sync, and brute force protection
     */
    @Keep
    public static final class SecurityRulesFragment extends PreferenceFragmentCompat {

        /**
         * Goes through onSyncPerDayChange to the same sync rescheduling, with no
         * fingerprint-specific step.
         */
        public static boolean onFingerprintChanged(Context context, Ref.BooleanRef isPremiumUser, Preference preference) {
            return onSyncPerDayChange(context, isPremiumUser, preference);
        }

        public static boolean onSyncPerDayChange(Context context, Ref.BooleanRef isPremiumUser, Preference preference) {
            return onCreatePreferences$lambda$3(context, isPremiumUser, preference);
        }

        public static boolean onAutoSyncChange(Context context, Ref.BooleanRef isPremiumUser, SecurityRulesFragment fragment,
                Preference preference) {
            return onCreatePreferences$lambda$0(context, isPremiumUser, fragment, preference);
        }

        public static boolean onSendEmailChange(Ref.BooleanRef isPremiumUser, SecurityRulesFragment fragment, Preference preference) {
            return onCreatePreferences$lambda$1(isPremiumUser, fragment, preference);
        }

        public static boolean onDeleteDataChange(Ref.BooleanRef isPremiumUser, SecurityRulesFragment fragment, Preference preference) {
            return onCreatePreferences$lambda$2(isPremiumUser, fragment, preference);
        }

        // Reschedules sync; non-premium users get the switch reset and the subscribe dialog
        private static final boolean onCreatePreferences$lambda$0(Context $mContext, Ref.BooleanRef $isPremiumUser,
                SecurityRulesFragment this$0, Preference it) {
            Intrinsics.checkNotNullParameter($mContext, "$mContext");
            Intrinsics.checkNotNullParameter($isPremiumUser, "$isPremiumUser");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // Sync is rescheduled with the current premium flag before the check, so non-premium
            // users also reach the scheduler.
            SyncWorkScheduler.scheduleSync($mContext, $isPremiumUser.element);
            // For non-premium users the switch is turned off and a subscribe dialog names the
            // automatic backup feature; the listener returns true in both cases.
            if (!$isPremiumUser.element) {
                TwoStatePreference autoSyncPreference = (SwitchPreference) this$0.findPreference("autoSync");
                if (autoSyncPreference != null) {
                    autoSyncPreference.setChecked(false);
                }
                String featureName = this$0.getResources().getString(2131886134);
                Intrinsics.checkNotNullExpressionValue(featureName, "resources.getString(R.string.automatic_backup)");
                new SubscribeDialog(featureName).show(this$0.getParentFragmentManager(), "subscribe");
            }
            return true;
        }

        private static final boolean onCreatePreferences$lambda$1(Ref.BooleanRef $isPremiumUser, SecurityRulesFragment this$0,
                Preference it) {
            Intrinsics.checkNotNullParameter($isPremiumUser, "$isPremiumUser");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // Same gating as auto sync, for the email notification switch, without touching sync
            // scheduling.
            if (!$isPremiumUser.element) {
                TwoStatePreference sendEmailPreference = (SwitchPreference) this$0.findPreference("bruteForceSendEmail");
                if (sendEmailPreference != null) {
                    sendEmailPreference.setChecked(false);
                }
                String featureName = this$0.getResources().getString(2131886236);
                Intrinsics.checkNotNullExpressionValue(featureName, "resources.getString(R.string.email_notification)");
                new SubscribeDialog(featureName).show(this$0.getParentFragmentManager(), "subscribe");
            }
            return true;
        }

        private static final boolean onCreatePreferences$lambda$2(Ref.BooleanRef $isPremiumUser, SecurityRulesFragment this$0,
                Preference it) {
            Intrinsics.checkNotNullParameter($isPremiumUser, "$isPremiumUser");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(it, "it");
            // Same gating for the delete-data switch, with its own feature name in the dialog.
            if (!$isPremiumUser.element) {
                TwoStatePreference deletePreference = (SwitchPreference) this$0.findPreference("bruteForceDelete");
                if (deletePreference != null) {
                    deletePreference.setChecked(false);
                }
                String featureName = this$0.getResources().getString(2131886211);
                Intrinsics.checkNotNullExpressionValue(featureName, "resources.getString(R.string.delete_data)");
                new SubscribeDialog(featureName).show(this$0.getParentFragmentManager(), "subscribe");
            }
            return true;
        }

        private static final boolean onCreatePreferences$lambda$3(Context $mContext, Ref.BooleanRef $isPremiumUser,
                Preference it) {
            Intrinsics.checkNotNullParameter($mContext, "$mContext");
            Intrinsics.checkNotNullParameter($isPremiumUser, "$isPremiumUser");
            Intrinsics.checkNotNullParameter(it, "it");
            // Each change only reschedules sync with the current premium flag; the new value is
            // never rejected.
            SyncWorkScheduler.scheduleSync($mContext, $isPremiumUser.element);
            return true;
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {

            this.setPreferencesFromResource(2132082688, rootKey);

            // Get the context of the current fragment.
            Context mContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(mContext, "requireContext()");

            androidx.fragment.app.FragmentActivity activityContext = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activityContext, "requireActivity()");

            // Initialize the BillingViewModel
            BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider((ViewModelStoreOwner) activityContext).get(BillingViewModel.class);

            // A shared box passed to the billing handler and to every change listener below. It
            // starts false, so until something sets element, each gated switch is treated as
            // non-premium.
            Ref.BooleanRef isPremiumUser = new Ref.BooleanRef();

            androidx.fragment.app.FragmentActivity observerOwner = this.requireActivity();

            SecurityRulesSwitchListener onSwitchChanged = new SecurityRulesSwitchListener(isPremiumUser, this);

            DelegatingObserver billingObserver = new DelegatingObserver(21, onSwitchChanged);

            // The activity is the lifecycle owner, so this registration outlives the fragment
            // view, and each call of onCreatePreferences adds one more observer.
            billingViewModel.billingEvents.observe(observerOwner, billingObserver);

            // Check whether biometric authentication is available.
            int biometricStatus = BiometricManager.from(mContext).canAuthenticate();

            // If biometric authentication is not available, disable the fingerprintAuth preference.
            if (biometricStatus != 0) {
                Preference fingerprintAuthPreference = this.findPreference("fingerprintAuth");
                if ((fingerprintAuthPreference != null) && fingerprintAuthPreference.isEnabled()) {
                    fingerprintAuthPreference.setEnabled(false);
                }

            }

            Preference autoSyncPreference = (SwitchPreference) this.findPreference("autoSync");
            if (autoSyncPreference != null) {
                // Each listener gets the same context and the shared premium box, so each change
                // sees the latest premium state.
                autoSyncPreference.setOnPreferenceChangeListener(new ResetRequestListener(mContext, isPremiumUser, this, 12));
            }

            Preference bruteForceSendEmailPreference = (SwitchPreference) this.findPreference("bruteForceSendEmail");
            if (bruteForceSendEmailPreference != null) {
                bruteForceSendEmailPreference.setOnPreferenceChangeListener(new SecurityRulesClickListener(isPremiumUser, this, 0));
            }

            Preference bruteForceDeletePreference = (SwitchPreference) this.findPreference("bruteForceDelete");
            if (bruteForceDeletePreference != null) {
                bruteForceDeletePreference.setOnPreferenceChangeListener(new SecurityRulesClickListener(isPremiumUser, this, 1));
            }


            // Find the SeekBarPreference by its key
            Preference syncPerDayPreference = (SeekBarPreference) this.findPreference("syncPerDay");
            if (syncPerDayPreference != null) {

                // Set OnPreferenceChangeListener to respond to SeekBar value changes
                syncPerDayPreference.setOnPreferenceChangeListener(new DispatchCallback(mContext, 21, isPremiumUser));
            }

        }
    }

}
