package app.handlers

import android.util.Base64
import crypto.CryptoUtils
import app.util.toTimestamp
import com.lanlaria.passwordmanager.SignupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class EncryptAccountCoroutine(
    private val activity: SignupActivity
) {

    /**
     * Replaces the wrapped key and its salt on the stored account, sets the email and creation
     * time, then saves the account on the main thread.
     */
    suspend operator fun invoke() {
        val viewModel = activity.passwordViewModel
        val account = viewModel.loadAccount()

        // Derive the old master key
        val oldMasterKey = CryptoUtils.deriveMasterKey(
            activity.encryptedPrefs.getString("password", null)!!,
            account.encryptionInfo.masterKeyAlgorithm,
            CryptoUtils.decodeBase64(account.encryptionInfo.masterKeySalt),
            account.encryptionInfo.masterKeyIteration,
            account.encryptionInfo.masterKeySize
        )

        // Decrypt to get the old DEK
        val encodedOldKey = CryptoUtils.decrypt(account.encryptionInfo.encryptionKey, oldMasterKey)!!

        // Re-wrap DEK with password-derived key
        val salt = CryptoUtils.generateSalt()
        val newPasswordKey = CryptoUtils.deriveKeyWithParams(
            activity.password, account.encryptionInfo.masterKeyAlgorithm, salt, account.encryptionInfo.masterKeyIteration, account.encryptionInfo.masterKeySize
        )
        account.encryptionInfo.encryptionKey = CryptoUtils.wrapKey(encodedOldKey, newPasswordKey)
        // NO_WRAP keeps line breaks out of the stored Base64 salt.
        account.encryptionInfo.masterKeySalt = Base64.encodeToString(salt, Base64.NO_WRAP)

        account.email = activity.email
        account.createdOn = Date().toTimestamp()

        // Switches to Main because the save step hides the loading dialog and navigates.
        withContext(Dispatchers.Main) {
            SaveSignupAccountCoroutine(activity, account).invoke()
        }
    }
}
