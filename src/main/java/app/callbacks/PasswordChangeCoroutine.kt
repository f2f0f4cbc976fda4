/*
 * Re-wraps the account's stored encryption key under a new master password. A key derived from the
 * current password, using the stored salt, algorithm, iteration count and size, decrypts the
 * stored key. A key derived from the new password, using a fresh salt and the same parameters,
 * encrypts it again. The new salt and encrypted key replace the old ones together, and the updated
 * account goes to changeMasterPassword on the main thread.
 */
package app.callbacks

import android.util.Base64
import crypto.CryptoUtils
import androidx.appcompat.app.AlertDialog as AppDialog
import converters.ColumnIndex
import com.lanlaria.passwordmanager.fragment.ChangePasswordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun passwordChangeCoroutine(target: ChangePasswordFragment, dialog: AppDialog) {
    val accountEntity = target.accountViewModel.loadAccount()

    val passwordDerivedKeyCurrent = CryptoUtils.deriveKey(target.currentPassword!!, accountEntity.encryptionInfo.masterKeyAlgorithm,
        CryptoUtils.decodeBase64(accountEntity.encryptionInfo.masterKeySalt), accountEntity.encryptionInfo.masterKeyIteration,
        accountEntity.encryptionInfo.masterKeySize)


    // Decrypt the stored encryption key with the key derived from the current password
    val encryptedKey = accountEntity.encryptionInfo.encryptionKey
    val keyDecrypted = CryptoUtils.decrypt(encryptedKey, passwordDerivedKeyCurrent!!)

    // Re-encrypt it with a key derived from the new password and a fresh salt
    val ranSalt = CryptoUtils.generateSalt()
    val passwordDerivedKeyNew = CryptoUtils.deriveKey(target.newPassword!!, accountEntity.encryptionInfo.masterKeyAlgorithm, ranSalt,
        accountEntity.encryptionInfo.masterKeyIteration, accountEntity.encryptionInfo.masterKeySize)!!
    accountEntity.encryptionInfo.encryptionKey = CryptoUtils.encrypt(keyDecrypted!!, passwordDerivedKeyNew)!!
    // The salt is saved as unwrapped Base64 because it is read back through decodeBase64 when the
    // key is next derived.
    accountEntity.encryptionInfo.masterKeySalt = Base64.encodeToString(ranSalt, Base64.NO_WRAP)
    accountEntity.modifiedOn = ColumnIndex.fromDate(Date())
    withContext(Dispatchers.Main) {
        target.changeMasterPassword(accountEntity, dialog)
    }
}
