/*
 * Drives a cloud-sync settings screen. It shows one panel, chosen from connectivity, the
 * subclass's connection and the sync status held in the activity-shared AttachmentViewModel, and
 * it turns button presses into WorkManager sync jobs. Subclasses supply the SyncProvider and the
 * connect, disconnect and isConnected steps, and the provider's ordinal picks the images, labels,
 * analytics events and work builder. onCreateView must run first, because it sets the binding,
 * prefs, context and the click handlers that sync, updateUI and the companion aliases rely on. A
 * restore password typed once is kept in sessionPassword and reused when the user later resolves a
 * conflict by overriding local or backup data.
 */
package com.lanlaria.passwordmanager.fragment

import app.databinding.FragmentSyncBinding

import androidx.appcompat.app.AlertDialog as AppDialog

import analytics.AnalyticsProvider

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import api.PasswordResetApi
import app.cloud.SyncProvider
import converters.ColumnIndex
import crypto.CryptoUtils
import app.sync.DeleteMode
import app.sync.SyncStatus
import app.sync.SyncWorkScheduler
import app.viewmodel.AttachmentViewModel
import app.viewmodel.CategoryViewModel

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import com.lanlaria.passwordmanager.LoginActivity
import com.lanlaria.passwordmanager.R
import com.lanlaria.passwordmanager.ResetPasswordActivity
import com.google.android.gms.internal.play_billing.C_2
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.launch

import java.text.DateFormat
import java.util.Date

// A base class for fragments that handle cloud sync operations for a specific provider.
@Keep
abstract class SyncFragment : Fragment() {

    // View binding for the fragment's layout.
    lateinit var binding: FragmentSyncBinding
    
    // SharedPreferences for general settings.
    private lateinit var prefs: SharedPreferences
    
    // Encrypted SharedPreferences.
    private lateinit var encryptedPrefs: SharedPreferences
    
    // ViewModel holding the sync state, shared with the host activity.
    val syncViewModel: AttachmentViewModel by activityViewModels()
    
    /**
     * Set once in onCreateView from requireContext(). Reading it earlier throws
     * UninitializedPropertyAccessException, as reading prefs or binding early does.
     */
    private lateinit var mContext: Context
    
    /**
     * Created with ViewModelProvider(this), so unlike syncViewModel it is scoped to this fragment
     * and not shared with the activity.
     */
    lateinit var securityViewModel: CategoryViewModel
    
    // Password entered for a restore during this session.
    private var sessionPassword: String? = null
    
    // Holds the selected conflict resolution strategy.
    private var sessionSyncConflict: DeleteMode? = null
    
    // Firebase Analytics instance for logging user events.
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    
    // The name of the cloud provider (e.g., "Google Drive").
    var providername: String = "None"

    // Each subclass must specify its sync provider.
    abstract val provider: SyncProvider

    // Each subclass must implement how to connect to its provider.
    abstract fun connectToProvider()
    
    // Each subclass must implement how to disconnect from its provider.
    abstract fun disconnectFromProvider()
    
    // Each subclass must implement how to check if it's connected to its provider.
    abstract fun isConnected(): Boolean

    // Retrieves the account information stored for the current provider.
    private fun getProviderAccountInfo(): String {
        // Keys are per provider: the provider's enum name followed by "_account_info". When no
        // entry is stored, "-" is returned as the displayed value.
        return this.prefs.getString(this.provider.name + "_account_info", "-")!!
    }

    // Retrieves the last successful sync date for the current provider.
    private fun getProviderLastSyncDate(): String {
        try {
            // 0L is the default and marks a provider that has never synced successfully. In that
            // case a fixed string resource is returned instead of a date.
            val lastSuccessfulSyncDate = this.prefs.getLong(this.provider.name + "_success_sync_date", 0L)
            if (lastSuccessfulSyncDate == 0L) {
                return this.resources.getString(2131886460)
            }
            // DateFormat style 3 is SHORT for both date and time. format() takes the stored Long
            // as milliseconds since the epoch.
            return DateFormat.getDateTimeInstance(3, 3).format(lastSuccessfulSyncDate)
        } catch (e: Exception) {
            e.printStackTrace()
            // If reading or formatting the stored value throws, the method falls back to another
            // string resource, so a bad stored value still yields text for the screen.
            return this.resources.getString(2131886249)
        }
    }

    // Disconnects from the cloud provider, clears sync state, and updates the UI.
    private fun disconnect() {
        // The provider is disconnected and the session state wiped only when C_2.v returns true;
        // otherwise the UI is just redrawn.
        if ((C_2.v(this.requireContext()))) {
            this.disconnectFromProvider()

            syncViewModel.state = null
            // Clearing the session password and conflict mode means a later override cannot reuse
            // a password typed before the disconnect.
            this.sessionPassword = null
            this.sessionSyncConflict = null
            this.prefs.edit().remove(this.provider.name + "_account_info").apply()
            this.updateUI()
            return
        }
        this.updateUI()
    }

    // Inflates the fragment's layout and sets up the environment.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var layoutToUse: Int = R.layout.fragment_sync
        
        val view: View = inflater.inflate(layoutToUse, container, false)
        this.binding = FragmentSyncBinding.bind(view)
        this.securityViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        this.mContext = requireContext()
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.mContext)
        this.encryptedPrefs = CryptoUtils.getEncryptedPreferences(this.mContext)
        
        // The state is reset on every view creation, so a status left in the activity-scoped
        // ViewModel from an earlier visit is not shown. With state null, updateUI (when online and
        // connected) passes the password, ERROR and SYNCING checks and lands on the sync-status
        // panel.
        this.syncViewModel.state = null
        this.firebaseAnalytics = AnalyticsProvider.getAnalytics()

        // Ordinals 0, 1 and 4 select Google Drive, Dropbox and Azure branding along with their
        // analytics screen event. Any other ordinal sets nothing here, and providername stays
        // "None".
        when (provider.ordinal) {
            1 -> {
                this.binding.providerImage.setImageResource(R.drawable.dropbox)
                this.binding.providerLogo.setImageResource(R.drawable.dropbox)
                this.binding.providerTitle.setText("Dropbox")
                this.binding.providerLabel.setText("Dropbox")
                providername = "Dropbox"
                this.firebaseAnalytics.logEvent("view_google_dropbox_screen", null)
            }

            4 -> {
                this.binding.providerImage.setImageResource(R.drawable.azure_file_storage)
                this.binding.providerLogo.setImageResource(R.drawable.azure_file_storage)
                this.binding.providerTitle.setText("Azure Storage Account")
                this.binding.providerLabel.setText("Azure Storage Account")
                providername = "Azure Storage Account"
                this.firebaseAnalytics.logEvent("view_google_azure_screen", null)
            }

            0 -> {
                this.binding.providerImage.setImageResource(R.drawable.google_drive)
                this.binding.providerLogo.setImageResource(R.drawable.google_drive)
                this.binding.providerTitle.setText("Google Drive")
                this.binding.providerLabel.setText("Google Drive")
                providername = "Google Drive"
                this.firebaseAnalytics.logEvent("view_google_drive_screen", null)
            }
        }

        (this.binding.noInternet.s as MaterialButton).setOnClickListener {
            this.firebaseAnalytics.logEvent("no_internet_try_again_sync", null)
            this.updateUI()
        }

        // Connecting is left to the subclass. Presses made while C_2.v returns false only redraw
        // the panels.
        this.binding.connectButton.setOnClickListener {
            this.firebaseAnalytics.logEvent("connect_to_provider", null)
            if ((C_2.v(this.requireContext()))) {
                this.connectToProvider()
                return@setOnClickListener
            }
            this.updateUI()
        }

        // The state is set to SYNCING and the UI redrawn before the work is queued, so the syncing
        // panel shows at once. sync() sets SYNCING again itself but does not redraw.
        this.binding.syncButton.setOnClickListener {
            if ((C_2.v(this.requireContext()))) {
                this.firebaseAnalytics.logEvent("manual_sync", null)
                this.syncViewModel.state = SyncStatus.SYNCING
                this.updateUI()
                this.sync()
                return@setOnClickListener
            }
            this.updateUI()
        }

        // The four disconnect buttons, each on its own panel, share disconnect() and differ only
        // in the analytics event they log.
        this.binding.disconnectRestoreButton.setOnClickListener {
            this.firebaseAnalytics.logEvent("disconnect_sync_restore", null)
            this.disconnect()
        }

        this.binding.disconnectConflictButton.setOnClickListener {
            this.firebaseAnalytics.logEvent("disconnect_sync_conflict", null)
            this.disconnect()
        }

        this.binding.disconnectButton.setOnClickListener {
            this.firebaseAnalytics.logEvent("disconnect_sync", null)
            this.disconnect()
        }

        this.binding.disconnectNoDataButton.setOnClickListener {
            this.firebaseAnalytics.logEvent("disconnect_sync_no_data", null)
            this.disconnect()
        }

        // Hides the invalid-password message once the password is edited.
        this.binding.inputPassword.doAfterTextChanged {
            // 8 is View.GONE. updateUI makes this text visible again when the state is
            // INVALID_PASSWORD.
            this.binding.invalidPasswordText.setVisibility(8)
        }

        this.binding.overrideLocalButton.setOnClickListener {
            if ((C_2.v(this.requireContext()))) {
                // The confirm button queues a sync with DeleteMode.DELETE_LOCAL and the password
                // captured by the restore button. That password is null if no restore was tried
                // during this session.
                AlertDialog.Builder(this.requireContext())
                        .setTitle(2131886520)
                        .setMessage(2131886487)
                        .setNegativeButton(2131886462) { _, _ -> }
                        .setPositiveButton(2131886596) { _, _ ->
                            this.firebaseAnalytics.logEvent("override_local_data_sync", null)
                            this.syncViewModel.state = SyncStatus.SYNCING
                            this.updateUI()
                            this.sync(this.sessionPassword, DeleteMode.DELETE_LOCAL)
                        }
                        .show()
                return@setOnClickListener
            }
            this.updateUI()
        }

        this.binding.overrideBackupButton.setOnClickListener {
            if ((C_2.v(this.requireContext()))) {
                // Same flow as the local override, but with a different message and
                // DeleteMode.DELETE_REMOTE.
                AlertDialog.Builder(this.requireContext())
                        .setTitle(2131886520)
                        .setMessage(2131886485)
                        .setNegativeButton(2131886462) { _, _ -> }
                        .setPositiveButton(2131886596) { _, _ ->
                            this.firebaseAnalytics.logEvent("override_backup_data_sync", null)
                            this.syncViewModel.state = SyncStatus.SYNCING
                            this.updateUI()
                            this.sync(this.sessionPassword, DeleteMode.DELETE_REMOTE)
                        }
                        .show()
                return@setOnClickListener
            }
            this.updateUI()
        }

        this.binding.restoreButton.setOnClickListener {
            if ((C_2.v(this.requireContext()))) {
                this.firebaseAnalytics.logEvent("restore_data_sync", null)
                
                // The typed password is kept in sessionPassword so that, if a CONFLICT panel
                // follows, the override buttons can pass it along. The conflict mode is null on
                // this first attempt.
                this.sessionPassword = this.binding.inputPassword.getText().toString()
                C_2.r(this.requireActivity())
                this.syncViewModel.state = SyncStatus.SYNCING
                this.updateUI()
                this.sync(this.sessionPassword, null)
                return@setOnClickListener
            }
            this.updateUI()
        }

        this.binding.forgotPasswordButton.setOnClickListener {
            var isRestore: Boolean = true
            var bundle: Bundle = Bundle().apply { 
                putBoolean("is_restore", isRestore)
                putInt("provider", this@SyncFragment.provider.ordinal)
            }
            var now: Long = ColumnIndex.fromDate(Date())
            // When no request_date is stored, the default equals now, so the "now != requestDate"
            // test below fails and the dialog is shown. With a stored date, integer division turns
            // a gap of 599999 into 9, which opens the reset screen directly, while 600000 gives 10
            // and shows the dialog.
            var requestDate: Long = this.encryptedPrefs.getLong("request_date", now)

            // A reset request made less than ten minutes ago goes straight to the reset screen.
            if ((now - requestDate) / 1000 / 60 < 10 && now != requestDate) {
                // The bundle tells ResetPasswordActivity that this is a restore and which provider
                // ordinal it concerns.
                val intent = Intent(this.mContext, ResetPasswordActivity::class.java)
                intent.putExtras(bundle)
                this.startActivity(intent)
                return@setOnClickListener
            }

            // Otherwise the user confirms first. OK sends a new reset request through
            // forgotPasswordRestore, which also stores the request_date used by the check above.
            val builder = AppDialog.Builder(this.mContext)
            builder.setTitle(this.getString(R.string.restore_dropbox))
            builder.setMessage(this.getString(R.string.forgot_password_content))
            builder.setPositiveButton(this.getString(R.string.ok)) { _, _ -> this.forgotPasswordRestore(bundle) }
            builder.setNegativeButton(this.getString(R.string.cancel)) { _, _ -> }
            builder.create().show()
        }

        // The first draw runs in a coroutine on the fragment's lifecycle scope, after the binding
        // and all listeners are set.
        lifecycleScope.launch {
            this@SyncFragment.updateUI()
        }
        return this.binding.root
    }

    // Constructs and enqueues the sync work request with the appropriate provider and parameters.
    fun sync(password: String? = null, conflictAction: DeleteMode? = null) {
        // Setting the state here also marks the sync as running for callers that skipped that
        // step. No redraw happens here.
        this.syncViewModel.state = SyncStatus.SYNCING
        
        // Only non-null arguments become input keys. The password passes through
        // CryptoUtils.encryptForWork before it enters WorkManager Data, and the conflict mode is
        // sent as its enum name, so DELETE_REMOTE becomes the string "DELETE_REMOTE".
        val inputMap = HashMap<String, Any>()
        password?.let { inputMap["password"] = CryptoUtils.encryptForWork(this.mContext, it) }
        conflictAction?.let { inputMap["conflict_action"] = it.name }

        // The ordinals match onCreateView: 0 is Google Drive, 1 is Dropbox and 4 is Azure, each
        // with its own SyncWorkScheduler builder.
        val workRequest = when (provider.ordinal) {
            1 -> {
                val inputData = Data.Builder().putAll(inputMap).build()
                SyncWorkScheduler.buildDropboxSyncWork(inputData)
            }
            4 -> {
                val inputData = Data.Builder().putAll(inputMap).build()
                SyncWorkScheduler.buildAzureSyncWork(inputData)
            }
            0 -> {
                val inputData = Data.Builder().putAll(inputMap).build()
                SyncWorkScheduler.buildGoogleDriveSyncWork(inputData)
            }
            else -> null
        }

        val workManager = WorkManager.getInstance(requireContext())
        // Work updates are observed on the view lifecycle, so the observer stops when the view is
        // destroyed. Each WorkInfo is passed to ActionLambda together with this fragment and 4.
        workManager.getWorkInfoByIdLiveData(workRequest!!.id).observe(this.getViewLifecycleOwner()) {
            app.callbacks.ActionLambda(this, 4).invoke(it)
        }
        // The unique name is provider.name with policy REPLACE. A new request therefore cancels
        // any unfinished work for the same provider, while work for other providers runs
        // independently.
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(this.provider.name, ExistingWorkPolicy.REPLACE, workRequest)
    }

    // Updates the UI based on the current sync state and provider.
    fun updateUI() {
        // Every panel is hidden first (8 is View.GONE), and the checks below then show at most one
        // (0 is View.VISIBLE), so panels never overlap.
        this.binding.noDataLayout.setVisibility(8)
        this.binding.passwordLayout.setVisibility(8)
        this.binding.conflictLayout.setVisibility(8)
        this.binding.syncStatusLayout.setVisibility(8)
        this.binding.syncingLayout.setVisibility(8)
        this.binding.connectLayout.setVisibility(8)
        (this.binding.noInternet.q as ConstraintLayout).setVisibility(8)

        // The error text comes from the per-provider "_error" key, falling back to a string
        // resource. It is set before the checks so the ERROR panel already holds it.
        this.binding.errorText.setText(this.prefs.getString(this.provider.name + "_error", this.resources.getString(2131886462)))
        // Checks run in priority order: offline, not connected, NO_DATA, CONFLICT, then the
        // password states, ERROR, SYNCING, SUCCESS_RESTORE and finally the status panel.
        if (!C_2.v(this.requireContext())) {
            (this.binding.noInternet.q as ConstraintLayout).setVisibility(0)
            return
        }
        if (!isConnected()) {
            this.binding.connectLayout.setVisibility(0)
            return
        }
        if (syncViewModel.state == SyncStatus.NO_DATA) {
            this.binding.noDataLayout.setVisibility(0)
            return
        }
        if (syncViewModel.state == SyncStatus.CONFLICT) {
            this.binding.conflictLayout.setVisibility(0)
            return
        }

        val programaticStatus = syncViewModel.state
        val passwordRequired = SyncStatus.PASSWORD_REQUIRED
        val invalidPassword = SyncStatus.INVALID_PASSWORD

        // PASSWORD_REQUIRED and INVALID_PASSWORD skip this block and fall through to the password
        // panel below. A state of SUCCESS, for example, reaches the status panel with account info
        // and the last sync date.
        if (programaticStatus != passwordRequired && syncViewModel.state !== invalidPassword) {
            if (syncViewModel.state == SyncStatus.ERROR) {
                this.binding.syncStatusLayout.setVisibility(0)
                return
            }
            if (syncViewModel.state == SyncStatus.SYNCING) {
                this.binding.syncingLayout.setVisibility(0)
                return
            }
            if (syncViewModel.state == SyncStatus.SUCCESS_RESTORE) {
                val intent = Intent(this.mContext, LoginActivity::class.java)
                this.startActivity(intent)
                // After a successful restore the app returns to login. finishAffinity closes this
                // activity and the activities beneath it in its task that share its affinity.
                this.requireActivity().finishAffinity()
                return
            }
            if (this.isConnected() ||
                syncViewModel.state == SyncStatus.SUCCESS_NO_CHANGES ||
                syncViewModel.state == SyncStatus.SUCCESS) {

                this.binding.syncStatusLayout.setVisibility(0)
                this.binding.accountInfoText.setText(this.getProviderAccountInfo())
                this.binding.lastSyncDateText.setText(this.getProviderLastSyncDate())
                return
            }

            Toast.makeText(this.mContext, 2131886551, 0).show()
            return
        }

        this.binding.passwordLayout.setVisibility(0)
        // The forgot-password link appears only when a temporary email is stored for this
        // provider, since forgotPasswordRestore needs that value.
        if (this.prefs.getString(this.provider.name + "_tmp_email", null) == null) {
            this.binding.forgotPasswordLayout.setVisibility(8)
        } else {
            this.binding.forgotPasswordLayout.setVisibility(0)
        }
        if (syncViewModel.state == invalidPassword) {
            this.binding.invalidPasswordText.setVisibility(0)
            // INVALID_PASSWORD additionally shows the error with a shake animation. Editing the
            // password hides the error again.
            val shakeAnimation = AnimationUtils.loadAnimation(this.requireActivity(), R.anim.shake)
            this.binding.invalidPasswordText.startAnimation(shakeAnimation)
        }
        this.binding.inputPassword.requestFocus()
        C_2.w(this.requireActivity())
    }

    /** The forgot-password dialog's OK: asks the backend for a reset, then opens the reset screen. */
    fun forgotPasswordRestore(bundle: Bundle) {
        this.firebaseAnalytics.logEvent("forgot_password_restore", null)
        C_2.r(this.requireActivity())
        val loadingBuilder = AppDialog.Builder(this.mContext)
        val loadingView = LayoutInflater.from(this.mContext).inflate(2131492957, null)
        loadingBuilder.setView(loadingView)
        // The dialog is not cancelable, so the spinner stays up until the request completes. Both
        // outcomes dismiss it.
        loadingBuilder.setCancelable(false)
        val loadingDialog = loadingBuilder.create()
        loadingDialog.show()
        // Both values must be stored for this provider, because the !! below throws
        // NullPointerException if either one is missing.
        val accountId = this.prefs.getString(this.provider.name + "_tmp_account_id", null)
        val email = this.prefs.getString(this.provider.name + "_tmp_email", null)
        PasswordResetApi.requestReset(C_2.k(this.mContext), accountId!!, email!!).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val requestId = task.result as String
                // The returned request id and the current time go to encrypted prefs. request_date
                // lets a press within ten minutes skip the dialog and open ResetPasswordActivity
                // directly.
                this.encryptedPrefs.edit().putString("request_id", requestId)
                    .putLong("request_date", ColumnIndex.fromDate(Date())!!).apply()
                val intent = Intent(this.mContext, ResetPasswordActivity::class.java)
                intent.putExtras(bundle)
                loadingDialog.dismiss()
                this.startActivity(intent)
            } else {
                loadingDialog.dismiss()
                // On failure the user stays on this screen and sees a toast with Toast.LENGTH_LONG
                // (1).
                Toast.makeText(this.mContext, 2131886551, 1).show()
            }
        }
    }

    /**
     * Static entry points for callback classes. Those that do work forward to instance code, so
     * changing a handler in onCreateView changes them too.
     */
    companion object {
        // The dialogs' cancel buttons close the dialog and do nothing else.
        @JvmStatic fun onLocalDeleteCancel(dialog: DialogInterface, which: Int) {}
        @JvmStatic fun onRestoreDialogCancel(dialog: DialogInterface, which: Int) {}
        @JvmStatic fun onDeleteRemoteCancel(dialog: DialogInterface, which: Int) {}

        /**
         * Does the same as the forgot-password dialog's OK in onCreateView. The dialog and button
         * index are ignored.
         */
        @JvmStatic
        fun onForgotPasswordRestoreConfirm(fragment: SyncFragment, bundle: Bundle, dialog: DialogInterface, which: Int) =
            fragment.forgotPasswordRestore(bundle)

        // The names app.callbacks.SyncButtonClickListener calls, by its type 0-9 and default: each
        // hands on to the click handler onCreateView sets on that button.
        @JvmStatic fun onDisconnectConflictClick(fragment: SyncFragment, view: View) = click(fragment.binding.disconnectConflictButton)
        @JvmStatic fun onDisconnectSyncClick(fragment: SyncFragment, view: View) = click(fragment.binding.disconnectButton)
        @JvmStatic fun onDisconnectNoDataClick(fragment: SyncFragment, view: View) = click(fragment.binding.disconnectNoDataButton)
        @JvmStatic fun onDeleteLocalClick(fragment: SyncFragment, view: View) = click(fragment.binding.overrideLocalButton)
        @JvmStatic fun onDeleteRemoteClick(fragment: SyncFragment, view: View) = click(fragment.binding.overrideBackupButton)
        @JvmStatic fun onRestoreClick(fragment: SyncFragment, view: View) = click(fragment.binding.restoreButton)
        @JvmStatic fun retrySyncClick(fragment: SyncFragment, view: View) = click(fragment.binding.noInternet.s as View)
        @JvmStatic fun onForgotPasswordClick(fragment: SyncFragment, view: View) = click(fragment.binding.forgotPasswordButton)
        @JvmStatic fun connectProviderClick(fragment: SyncFragment, view: View) = click(fragment.binding.connectButton)
        @JvmStatic fun onManualSyncClick(fragment: SyncFragment, view: View) = click(fragment.binding.syncButton)
        @JvmStatic fun handleDisconnectRestoreClick(fragment: SyncFragment, view: View) = click(fragment.binding.disconnectRestoreButton)

        /**
         * callOnClick runs only the listener set in onCreateView, without the feedback of a real
         * press. The binding must already be set, so these aliases work only after onCreateView.
         */
        private fun click(button: View) {
            button.callOnClick()
        }

        // The names app.callbacks.SyncDialogClickListener calls: the override dialogs' confirm buttons.
        @JvmStatic
        fun confirmOverrideLocalSync(fragment: SyncFragment, dialog: DialogInterface, which: Int) =
            fragment.confirmOverride("override_local_data_sync", DeleteMode.DELETE_LOCAL)

        /**
         * Uses DELETE_REMOTE with its own analytics event, matching the backup override dialog.
         */
        @JvmStatic
        fun confirmOverrideBackupSync(fragment: SyncFragment, dialog: DialogInterface, which: Int) =
            fragment.confirmOverride("override_backup_data_sync", DeleteMode.DELETE_REMOTE)
    }

    // What the override dialogs' confirm buttons do (onCreateView), for the aliases above.
    private fun confirmOverride(event: String, mode: DeleteMode) {
        // Follows the same order as the dialog lambdas: log the event, mark SYNCING and redraw so
        // the syncing panel shows, then queue the sync with the session password.
        this.firebaseAnalytics.logEvent(event, null)
        this.syncViewModel.state = SyncStatus.SYNCING
        this.updateUI()
        this.sync(this.sessionPassword, mode)
    }
}
