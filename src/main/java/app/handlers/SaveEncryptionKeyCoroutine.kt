/*
 * Saves the password and the encoded data key in encryptedPrefs, then branches on the email. With
 * a non-empty email it logs an analytics event and hands the account and continuation to
 * SignupActivity.loadEncryptionKey. Otherwise it hides the loading dialog and opens the main
 * screen.
 */
package app.handlers

import crypto.CryptoUtils
import app.vault.model2.Account2
import com.lanlaria.passwordmanager.SignupActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import javax.crypto.SecretKey

class SaveEncryptionKeyCoroutine(
    private val activity: SignupActivity,
    private val encryptionKey: SecretKey,
    private val account: Account2
) {

    suspend operator fun invoke() {
        activity.encryptedPrefs.edit().apply {
            putString("password", activity.password)
            putString("encryption_key", CryptoUtils.encodeKey(encryptionKey))
            apply()
        }

        if (!activity.email.isNullOrEmpty()) {
            activity.analytics.logEvent("send_key_to_server", null)
            // This suspends only if loadEncryptionKey returns COROUTINE_SUSPENDED, and then waits
            // until cont is resumed. Any other return value lets invoke finish at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SignupActivity.loadEncryptionKey(activity, account, cont) }
        } else {
            try {
                activity.loadingDialog.hide()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Navigation sits in finally so that it still happens if hiding the dialog throws.
                SignupActivity.navigateToMain(activity)
            }
        }
    }
}
