/*
 * Checks a password by deriving a key from it with the stored master-key algorithm, salt,
 * iteration count and size, then using that key to decrypt the stored encryption key into an AES
 * key. On success the password and key go to SavePasswordCoroutine on the main dispatcher. Any
 * exception, including a null result tripping !!, goes to LoginFailureCoroutine instead.
 */
package app.handlers

import com.lanlaria.passwordmanager.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecryptKeyTask(
    private val activity: LoginActivity,
    private val password: String
) {
    suspend fun run() {
        try {
            val key = generateDerivedKey(password, activity.authState!!.encryptionInfo.masterKeyAlgorithm, activity.authState!!.encryptionInfo.masterKeySalt.decodeBase64(), activity.authState!!.encryptionInfo.masterKeyIteration, activity.authState!!.encryptionInfo.masterKeySize)
            val decrypted = decrypt(activity.authState!!.encryptionInfo.encryptionKey, key!!)
            val secretKey = decrypted!!.toAesKeySpec()
            withContext(Dispatchers.Main, SavePasswordCoroutine(activity, password, secretKey, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            withContext(Dispatchers.Main, LoginFailureCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
