/*
 * Drives the unlock screen: onCreate builds the layout, loads the failed-attempt count and
 * brute-force settings from two preference stores, wires listeners and lifecycle observers, and
 * opens the biometric prompt when isFingerprintEnabled allows it. Each attempt then ends in
 * onLoginSuccess, which clears stored failure state and leaves the screen, or in
 * handleFailedLogin, which bumps and persists the counter and, at configured thresholds, calls a
 * cloud function to send an email or hands over to wipeLocalData. These methods share the counters
 * and flags held in fields, so onCreate must run first to fill them.
 */
package com.lanlaria.passwordmanager

import app.callbacks.ActionLambda
import app.callbacks.DelegatingObserver
import app.callbacks.DispatchCallback
import callbacks.ErrorCallback
import app.callbacks.ResultObserver
import app.callbacks.TextChangeWatcher
import app.callbacks.ViewClickHandler
import app.ui.AccountBackupClient
import app.ui.TagMenuListener
import tasks.FailureListener
import crypto.CryptoUtils
import app.handlers.LoginBiometricCallback
import app.handlers.LoginClickListener
import app.core.ParamHolder
import app.vault.model2.Account2 as Account
import app.vault.model2.SecurityEvent
import app.viewmodel.AccountViewModel
import app.viewmodel.BillingViewModel
import app.viewmodel.CategoryViewModel
import androidx.core.os.ExecutorCompat
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.biometric.BiometricManager
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Q
import androidx.biometric.BiometricPrompt
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import java.util.concurrent.Executor

/**
 * Login screen with password entry + biometric option.
 * Includes auto-lock logic, failed login attempts tracking, brute-force protection.
 */
class LoginActivity : AppCompatActivity() {
    /**
     * Plain default preferences, read for the fingerprint opt-in and the brute-force settings, and
     * edited to drop "autoLockDate".
     */
    lateinit var pref: SharedPreferences
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    lateinit var biometricManager: BiometricManager
    /**
     * Encrypted store for the failure count and the last email day; it is created in onCreate from
     * mContext.
     */
    lateinit var encryptedPrefs: EncryptedSharedPreferences
    @JvmField
    var accountId: String? = null
    lateinit var securityViewModel: CategoryViewModel
    @JvmField
    var authState: Account? = null
    lateinit var mContext: LoginActivity
    /** mContext under the name ViewClickHandler (kind 4) reads. */
    @JvmField
    val context: LoginActivity = this

    /**
     * Persisted after every failure, so the count survives restarts until a successful login
     * removes it.
     */
    var failedLoginAttempts = 0
    var emailSentDate = 0L
    /**
     * Today as a yyyyMMdd number, fixed when the activity is constructed and compared with
     * emailSentDate to skip the email when both name the same day.
     */
    val todayDate = DateFormat.format("yyyyMMdd", Date()).toString().toLong()
    val onBackPressedCallback = Q(this, 2)

    lateinit var binding: ParamHolder
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var bruteForceSendEmail = false
    var bruteForceDelete = false
    var bruteForceAttemptsEmail = 0
    var bruteForceAttemptsDelete = 0
    @JvmField
    var bruteForceEnabled = false
    var origin: String? = null

    companion object {
        const val flagNone = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ParamHolder.inflate(layoutInflater)
        setContentView(binding.root)

        // Kept in a field because onLoginSuccess records a SecurityEvent through it.
        securityViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java) as CategoryViewModel

        val tagsRef = Ref.IntRef()
        // The IntRef is created fresh here, starts at 0 and is passed only to this handler.
        binding.tags.setOnClickListener(ViewClickHandler(tagsRef, 4, this))


        // The same instance is handed to the account observer below, so the settings applied here
        // are requested before that observer is built.
        val firebaseRC = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = V5.d_2(0)
        settingsBuilder.a(21600L)
        val settings = V5.d_2(settingsBuilder)
        // applies the remote config settings asynchronously
        firebaseRC.setConfigSettingsAsync(settings)

        //prevent screenshot
        window.setFlags(8192, 8192)


        // Must be assigned before the preference stores below are created from it.
        mContext = this@LoginActivity
        val nightModeFlags =
            getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only the explicit day and night modes are handled; any other value leaves the system bar
        // colors unchanged.
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_NO -> {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099712))
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099709))
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dark_mode_surface))
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.dark_mode_surface))
            }
        }
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)


        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle = getIntent().getExtras()
        // Null when the intent has no extras or no "origin" key; onLoginSuccess only checks for
        // "auto_lock".
        origin = if (bundle != null) bundle.getString("origin", null) else null

        encryptedPrefs = CryptoUtils.createEncryptedPrefs(mContext)
        pref = PreferenceManager.getDefaultSharedPreferences(mContext)

        // Every read falls back to 0 or false, so with nothing stored there are no failures, both
        // brute-force actions are off and both thresholds are 0.
        failedLoginAttempts = encryptedPrefs.getInt("FailedLoginAttempts", 0)
        emailSentDate = encryptedPrefs.getLong("emailSentDate", 0L)
        bruteForceSendEmail = pref.getBoolean("bruteForceSendEmail", false)
        bruteForceDelete = pref.getBoolean("bruteForceDelete", false)
        bruteForceAttemptsEmail = pref.getInt("bruteForceAttemptsEmail", 0)
        bruteForceAttemptsDelete = pref.getInt("bruteForceAttemptsDelete", 0)

        val billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java) as BillingViewModel
        // Both observers are bound to this activity's lifecycle and only receive values while it
        // is started.
        billingViewModel.billingEvents.observe(this, DelegatingObserver(17, ActionLambda(this, 16)))

        val accountData: LiveData<*> = (ViewModelProvider(this).get(AccountViewModel::class.java) as AccountViewModel).observeAccount()
        accountData.observe(this, DelegatingObserver(17, ResultObserver(this, 3, firebaseRC)))

        val title = getResources().getString(R.string.login_fingerprint_title)
        val description = getResources().getString(R.string.fingerprint_hint)
        val negativeButtonText = getResources().getString(R.string.cancel)
        // An empty title or cancel text stops onCreate with an exception before the prompt info is
        // built.
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        } else if (TextUtils.isEmpty(negativeButtonText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(negativeButtonText)
        this.promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title).setDescription(description).setNegativeButtonText(negativeButtonText).build()

        this.biometricManager = BiometricManager.from(mContext)

        val executor: Executor
        if (Build.VERSION.SDK_INT >= 28) {
            executor = ContextCompat.getMainExecutor(this)
        } else {
            executor = ExecutorCompat.create(Handler(getMainLooper()))
        }
        val callback = LoginBiometricCallback(this)
        val biometricPrompt = BiometricPrompt(this, executor, callback)
        this.biometricPrompt = biometricPrompt

        binding.source.setOnClickListener(LoginClickListener(this, 0))

        binding.extra.setVisibility(8)

        binding.passwordInput.addTextChangedListener(TextChangeWatcher(this, 2))

        binding.store.setOnClickListener(LoginClickListener(this, 1))

        // accountId starts null, so the prompt opens here only if it was set before this point;
        // updateFingerprintButton applies the same check later.
        if (this.isFingerprintEnabled()) {
            this.biometricPrompt.authenticate(this.promptInfo)
        }

        binding.name.setOnClickListener(LoginClickListener(this, 2))
    }

    /**
     * All three must hold: the "fingerprintAuth" preference is true, canAuthenticate returns 0 and
     * accountId is non-null; anything else returns false.
     */
    fun isFingerprintEnabled(): Boolean {
        val biometricAllowed = pref.getBoolean("fingerprintAuth", false)
        if (biometricAllowed) {
            val isReady = biometricManager.canAuthenticate() == 0
            if (isReady && accountId != null) {
                return true
            }
        }
        return false
    }

    /**
     * Acts only when brute force is enabled, deletion is switched on and the count equals the
     * delete threshold exactly; with a threshold of 5 it runs on the fifth failure, not the fourth
     * or sixth.
     */
    fun wipeLocalData() {
        if (bruteForceEnabled && bruteForceDelete) {
            if (failedLoginAttempts == bruteForceAttemptsDelete) {
                try {
                    Toast.makeText(
                        mContext,
                        getResources().getString(R.string.local_data_cleared),
                        1
                    ).show()
                    // If anything here throws, only a warning is logged and the screen stays open.
                    val systemService = mContext.getSystemService(Context.ACTIVITY_SERVICE)
                    (systemService as ActivityManager).clearApplicationUserData()
                    finishAffinity()
                } catch (e: Exception) {
                    Log.w("Clear Local Data", "error: " + e.message)
                }
            }
        }
    }

    /**
     * Uses the same rule as the automatic prompt in onCreate.
     */
    fun updateFingerprintButton() {
        if (isFingerprintEnabled()) {
            binding.name.setVisibility(0)
        } else {
            binding.name.setVisibility(8)
        }
    }

    fun onLoginSuccess() {
        pref.edit().remove("autoLockDate").apply()
        // When opened by auto-lock, the stored failure count is reset and the existing task is
        // resumed by finishing.
        if (origin == "auto_lock") {
            // Only the failure count is cleared on this branch; emailSentDate is kept.
            encryptedPrefs.edit().remove("FailedLoginAttempts").apply()
            finish()
        } else {
            // Both the failure count and the email day are cleared before leaving for
            // MainActivity.
            encryptedPrefs.edit()
                .remove("FailedLoginAttempts")
                .remove("emailSentDate")
                .apply()

            securityViewModel.saveCategory(SecurityEvent("login_with_password", ""))
            startActivity(
                Intent(applicationContext, MainActivity::class.java)
            )
            finish()
        }
        // finish() does not end the method, so this event is logged on both branches.
        firebaseAnalytics.logEvent("login_success_fingerprint", null)
    }

    /**
     * Example: with email threshold 3 and delete threshold 5, the third failure sends the email if
     * an address is given and emailSentDate differs from today, and the fifth fails the email
     * check because 5 is not 3, so wipeLocalData clears the data. When both thresholds are equal
     * and the email is sent, wipeLocalData is not called on that attempt.
     */
    fun handleFailedLogin(deviceInfo: AccountBackupClient, accountId: String, email: String?) {
        failedLoginAttempts++
        encryptedPrefs.edit().putInt("FailedLoginAttempts", failedLoginAttempts).apply()
        if (bruteForceEnabled && bruteForceSendEmail && failedLoginAttempts == bruteForceAttemptsEmail
            && email != null && todayDate != emailSentDate
        ) {
            val functions = com.google.firebase.functions.FirebaseFunctions.getInstance()
            // Device details come from deviceInfo, and local_date is formatted from the device
            // clock at the moment of the failure.
            val pairs = hashMapOf(
                "account_id" to accountId,
                "email" to email,
                "os" to deviceInfo.os,
                "os_version" to deviceInfo.osVersion,
                "local_date" to DateFormat.format("MM-dd-yyyy hh:mm:ss", Date()).toString(),
                "lang_code" to deviceInfo.langCode
            )
            // calls the "failed_login_attempts_notification" cloud function
            functions.getHttpsCallable("failed_login_attempts_notification").call(pairs)
                .addOnFailureListener(FailureListener(26))
                .addOnCompleteListener(ErrorCallback(this, 25))
        } else {
            // Every failure that does not send an email reaches this call, and wipeLocalData
            // applies its own checks.
            wipeLocalData()
        }
    }

}
