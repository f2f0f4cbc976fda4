/*
 * Links the app to Google Drive as a sync target through Google sign-in, on top of SyncFragment.
 * onCreateView builds a sign-in client that requests the Drive app-folder and Drive file scopes,
 * and loads any account already signed in. A non-null driveAccount is what isConnected reports.
 * connectToProvider picks a sign-in intent by the client's sign-in mode and launches it. An OK
 * result reloads the account, stores a value from it, sets SYNCING and syncs.
 */
package com.lanlaria.passwordmanager.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.V_2
import androidx.preference.PreferenceManager

import api.ApiSettings
import auth.AuthApis
import app.cloud.SyncProvider
import common.Preconditions
import errors.ExceptionMapper
import app.reflect.ToolbarHelper
import signin.SignInClient
import signinintent.SignInIntents
import app.sync.SyncStatus

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

@Keep
class GoogleDriveFragment : SyncFragment() {

    /**
     * Gets its first value only in the sign-in result callback.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var mContext: Context

    /**
     * Null until onCreateView builds it. While it is null, connectToProvider launches with a null
     * intent.
     */
    private var mGoogleSignInClient: SignInClient? = null

    /**
     * A non-null account is the connected state. It is reloaded from GoogleSignIn on view
     * creation, after an OK sign-in result and after sign-out.
     */
    private var driveAccount: GoogleSignInAccount? = null

    private val getContent =
        registerForActivityResult(V_2(2)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                driveAccount = GoogleSignIn.getLastSignedInAccount(mContext)
                prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
                prefs.edit().putString("GOOGLE_DRIVE_account_info", driveAccount?.E).apply()
                // The status is set before updateUI, so the refreshed UI already shows SYNCING
                // while sync runs.
                syncViewModel.status = SyncStatus.SYNCING
                updateUI()
                sync()
            }
        }

    /**
     * Starts from the scope set of GoogleSignInOptions.L, adds the two Drive scopes and M, and
     * applies the O/P and N rules. It then copies L's other settings into new options, passing J
     * through GoogleSignInOptions.m.
     */
    private fun buildGoogleSignInClient(): SignInClient {
        val options = GoogleSignInOptions.L
        val scopes: MutableSet<Scope?> = HashSet()
        val extensionTypes = HashMap<Any, Any>()
        Preconditions.checkNotNull(options)
        scopes.addAll(options.s)

        // Drive app-data and Drive file scopes
        scopes.add(Scope(Scopes.DRIVE_APPFOLDER))

        scopes.add(Scope(Scopes.DRIVE_FILE))
        scopes.add(GoogleSignInOptions.M)
        // O is dropped when P is also requested
        if (scopes.contains(GoogleSignInOptions.P)) {
            val accessScope = GoogleSignInOptions.O
            if (scopes.contains(accessScope)) {
                scopes.remove(accessScope)
            }
        }
        // The set is never empty at this point, because two distinct Drive scopes were added and
        // at most one scope is removed. So options.E alone decides whether N is added.
        if (options.E && (options.D == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.N)
        }
        return SignInClient(
            mContext, AuthApis.signInApi, GoogleSignInOptions(
                3,
                ArrayList(scopes),
                options.D,
                options.E,
                options.F,
                options.G,
                options.H,
                options.I,
                GoogleSignInOptions.m(options.J),
                options.K
            ),
            ApiSettings(ExceptionMapper(8), Looper.getMainLooper())
        )
    }

    override val provider: SyncProvider
        get() = SyncProvider.GOOGLE_DRIVE

    override fun isConnected(): Boolean {
        return driveAccount != null
    }

    override fun connectToProvider() {
        if (driveAccount == null) {
            val client = mGoogleSignInClient
            var intent: Intent? = null
            if (client != null) {
                // Mode 0 ends with a NullPointerException before any intent is built.
                val signInMode = client.getSignInMode()
                if (signInMode == 0) {
                    throw NullPointerException()
                }
                val apiOptions = client.apiOptions
                val clientContext = client.context
                // The sign-in mode picks the fallback, the regular or the no-implementation intent
                when (signInMode - 1) {
                    // Because the switch uses signInMode - 1, mode 3 lands in this branch and mode
                    // 4 in the plain one. Modes 1, 2 and any other value fall to the
                    // no-implementation intent.
                    2 -> {
                        val signInOptions = apiOptions as GoogleSignInOptions
                        SignInIntents.logger.debug("getFallbackSignInIntent()")
                        intent = SignInIntents.create(clientContext, signInOptions)
                        intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                    }
                    3 -> {
                        intent = SignInIntents.create(clientContext, apiOptions as GoogleSignInOptions)
                    }
                    else -> {
                        val signInOptions = apiOptions as GoogleSignInOptions
                        SignInIntents.logger.debug("getNoImplementationSignInIntent()")
                        intent = SignInIntents.create(clientContext, signInOptions)
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                    }
                }
            }
            // Reached only when no account is held. The intent stays null if no client was built.
            getContent.launch(intent)
        }
    }

    override fun disconnectFromProvider() {
        if (driveAccount != null) {
            // driveAccount is re-read rather than set to null, so isConnected follows whatever
            // account GoogleSignIn still reports.
            mGoogleSignInClient?.signOut()
            driveAccount = GoogleSignIn.getLastSignedInAccount(mContext)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = requireContext()
        // mContext must be assigned first, because the client builder reads it.
        mGoogleSignInClient = buildGoogleSignInClient()
        driveAccount = GoogleSignIn.getLastSignedInAccount(mContext)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
