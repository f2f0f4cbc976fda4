package app.handlers

import crypto.CryptoUtils
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

// The key steps of the log-in (DecryptKeyTask), over crypto.CryptoUtils: the master key is
// derived with the algorithm, salt, iteration count and size stored with the account (as the
// sign-up, password change and password reset store them), and unwraps the data key.

/** PBKDF2 with the account's stored parameters. */
fun generateDerivedKey(password: String, algorithm: String, salt: ByteArray, iterations: Int, keySize: Int): SecretKey =
    CryptoUtils.deriveKey(password, algorithm, salt, iterations, keySize)

/** A stored Base64 value (the salt) as bytes. */
fun String.decodeBase64(): ByteArray = CryptoUtils.decodeBase64(this)

/** AES/GCM decryption of the wrapped data key; null when the key is wrong (a wrong password). */
fun decrypt(encrypted: String, key: SecretKey): String? = CryptoUtils.decrypt(encrypted, key)

/** The unwrapped, Base64-encoded data key as an AES key. */
fun String.toAesKeySpec(): SecretKeySpec = CryptoUtils.decodeKey(this)
