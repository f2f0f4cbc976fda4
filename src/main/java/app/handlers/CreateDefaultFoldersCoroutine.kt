/*
 * Prepares a new signup's vault. A password-derived key wraps a freshly generated data key, and
 * the account records the salt and the wrapped key next to the email. A main folder with twelve
 * default tags is built alongside it. The folder with its tags and the account are written on two
 * separately launched IO coroutines that nothing here waits for. The raw data key and the account
 * then go to SaveEncryptionKeyCoroutine on the main thread.
 */
package app.handlers

import android.util.Base64
import crypto.CryptoUtils
import app.util.toTimestamp
import app.vault.model2.Account2
import app.vault.model2.FolderEntity
import app.vault.model2.Tag
import app.vault.model.EncryptionInfo
import com.lanlaria.passwordmanager.R
import com.lanlaria.passwordmanager.SignupActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date
import java.util.UUID

class CreateDefaultFoldersCoroutine(
    private val activity: SignupActivity
) {

    /**
     * Builds a new account with a random data key. That key is wrapped with a key derived from
     * activity.password and a fresh salt. The account is stored together with a main folder of twelve
     * default tags.
     */
    suspend operator fun invoke() {
        // The salt is kept, Base64 encoded, in the account's EncryptionInfo so that the same
        // wrapping key can be derived again from the password.
        val salt = CryptoUtils.generateSalt()
        // masterKey only wraps encryptionKey below and is not stored here.
        val masterKey = CryptoUtils.derivePasswordKey(activity.password, salt)
        // encryptionKey is the key that stays in use: SaveEncryptionKeyCoroutine stores its
        // encoded form in encryptedPrefs.
        val encryptionKey = CryptoUtils.generateKey()

        val context = activity.applicationContext
        val folder = FolderEntity(null, 25, activity.resources.getString(R.string.main), true)
        // All twelve tags reference this single id, read once after the folder is constructed.
        val folderId = folder.id
        // Default tags of the main folder, each with its own id
        val tags = ArrayList<Tag>()
        // One timestamp serves as both time fields of every tag.
        val timestamp: Long = Date().toTimestamp()
        // The first two tags use fixed names and true. The other ten use localized names and
        // false, with icons 01.png through 10.png.
        tags.add(Tag(UUID.randomUUID().toString(), folderId, "All", "0.png", true, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, "Favorite", "00.png", true, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.art), "01.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.music), "02.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.mail), "03.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.shop), "04.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.social), "05.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.game), "06.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.news), "07.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.sport), "08.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.business), "09.png", false, timestamp, timestamp))
        tags.add(Tag(UUID.randomUUID().toString(), folderId, context.resources.getString(R.string.`fun`), "10.png", false, timestamp, timestamp))
        val account = Account2(
            activity.email,
            EncryptionInfo(
                Base64.encodeToString(salt, Base64.NO_WRAP),
                CryptoUtils.wrapKey(CryptoUtils.encodeKey(encryptionKey), masterKey)
            )
        )
        // Fresh scopes detach these writes from this coroutine, so invoke returns without waiting
        // for them. Their order relative to each other and to the main-thread hand-off is not
        // fixed.
        CoroutineScope(Dispatchers.IO).launch {
            activity.signupViewModel.updateFolderTags(folder, tags)
        }
        CoroutineScope(Dispatchers.IO).launch {
            activity.passwordViewModel.updateAccount(account)
        }
        withContext(Dispatchers.Main) {
            SaveEncryptionKeyCoroutine(activity, encryptionKey, account).invoke()
        }
    }
}
