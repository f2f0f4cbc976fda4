/*
 * Wraps the account's encryption key under a key derived from the activity's password with a fresh
 * salt and saves the account. It then stores the password and key in encrypted preferences, clears
 * the reset request fields, and finishes on main through ResetPasswordContinuation.
 */
package app.handlers

import android.app.Dialog
import android.util.Base64
import com.lanlaria.passwordmanager.ResetPasswordActivity
import crypto.CryptoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import converters.ColumnIndex
import java.util.Date

suspend fun saveResetPassword(
    activity: ResetPasswordActivity,
    encryptionKey: String,
    resetDialog: Dialog
) {
    // 1) Derive password-based key for the encryption key
    val salt = CryptoUtils.generateSalt()
    // Algorithm, iteration count and key size come from the account's stored settings, so only the
    // salt is new; a null password throws here before anything is written.
    val derived = CryptoUtils.deriveKey(activity.password!!, activity.account.encryptionInfo.masterKeyAlgorithm, salt, activity.account.encryptionInfo.masterKeyIteration, activity.account.encryptionInfo.masterKeySize)
    val wrappedKey = CryptoUtils.encrypt(encryptionKey, derived)
    // If encrypt returns null, this throws before the account object or any storage is changed.
    activity.account.encryptionInfo.encryptionKey = wrappedKey!!
    // store salt (Base64) and mark account changed
    activity.account.encryptionInfo.masterKeySalt = Base64.encodeToString(salt, Base64.NO_WRAP)
    activity.account.lastChanged = ColumnIndex.fromDate(Date())
    activity.accountViewModel.saveAccount(activity.account)

    // 2) Save password and clean reset fields
    activity.encryptedPrefs.edit {
        putString("password", activity.password)
        putString("encryption_key", encryptionKey)
        remove("request_id")
        remove("request_date")
    }

    // 3) Continue on main
    withContext(Dispatchers.Main, ResetPasswordContinuation(activity, resetDialog, null) as suspend CoroutineScope.() -> Unit)
}
