/*
 * Saves the account through passwordViewModel, then stores the password and email and clears the
 * migration flag in encryptedPrefs. It ends with the same email-based branch: it either waits on
 * SignupActivity.loadEncryptionKey or hides the dialog and opens the main screen.
 */
package app.handlers

import app.vault.model2.Account2
import com.lanlaria.passwordmanager.SignupActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SaveSignupAccountCoroutine(
    private val activity: SignupActivity,
    private val account: Account2
) {

    suspend operator fun invoke() {
        activity.passwordViewModel.saveAccount(account)

        activity.encryptedPrefs.edit().apply {
            putString("password", activity.password)
            putString("email", activity.email)
            // The flag is dropped in the same edit that stores the password.
            remove("no_pass_from_migration")
            apply()
        }

        if (!activity.email.isNullOrEmpty()) {
            activity.analytics.logEvent("send_key_to_server", null)
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SignupActivity.loadEncryptionKey(activity, account, cont) }
        } else {
            try {
                activity.loadingDialog.hide()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even when hide throws, so the user always leaves signup.
                SignupActivity.navigateToMain(activity)
            }
        }
    }
}
