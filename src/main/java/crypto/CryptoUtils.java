package crypto;

import android.content.Context;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key material of the vault: the encrypted preferences, the master key derived from the master
 * password (PBKDF2), the random AES key that encrypts the data, and AES/GCM text encryption with
 * the 12-byte IV in front of the ciphertext, as the backup files use it.
 */
public final class CryptoUtils {

    public static final String DEFAULT_KEY_ALGORITHM = "PBKDF2withHmacSHA1";

    public static final int DEFAULT_ITERATIONS = 10000;

    public static final int DEFAULT_KEY_SIZE = 256;

    private CryptoUtils() {
    }

    /** The app's encrypted preferences, whose master key lives in the Android keystore. */
    public static EncryptedSharedPreferences getEncryptedPreferences(Context context) {
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context, "secret_shared_prefs", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static EncryptedSharedPreferences getPreferences(Context context) {
        return getEncryptedPreferences(context);
    }

    public static EncryptedSharedPreferences getSecurePreferences(Context context) {
        return getEncryptedPreferences(context);
    }

    public static EncryptedSharedPreferences encryptedPrefs(Context context) {
        return getEncryptedPreferences(context);
    }

    public static EncryptedSharedPreferences createPrefs(Context context) {
        return getEncryptedPreferences(context);
    }

    public static EncryptedSharedPreferences createEncryptedPrefs(Context context) {
        return getEncryptedPreferences(context);
    }

    public static byte[] generateSalt() {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return salt;
    }

    public static SecretKey generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(DEFAULT_KEY_SIZE);
            return generator.generateKey();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeKey(SecretKey key) {
        return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
    }

    public static String keyToString(SecretKey key) {
        return encodeKey(key);
    }

    public static SecretKeySpec decodeKey(String encodedKey) {
        return new SecretKeySpec(decodeBase64(encodedKey), "AES");
    }

    public static byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    /** Derives a key from the password with the stored parameters of an account. */
    public static SecretKey deriveKey(String password, String algorithm, byte[] salt, int iterations, int keySize) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, keySize);
            byte[] encoded = SecretKeyFactory.getInstance(algorithm).generateSecret(spec).getEncoded();
            return new SecretKeySpec(encoded, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static SecretKey deriveKey(String password, byte[] salt, int iterations, int keySize) {
        return deriveKey(password, DEFAULT_KEY_ALGORITHM, salt, iterations, keySize);
    }

    public static SecretKey deriveKey(String password, byte[] salt) {
        return deriveKey(password, DEFAULT_KEY_ALGORITHM, salt, DEFAULT_ITERATIONS, DEFAULT_KEY_SIZE);
    }

    public static SecretKey deriveMasterKey(String password, String algorithm, byte[] salt, int iterations, int keySize) {
        return deriveKey(password, algorithm, salt, iterations, keySize);
    }

    public static SecretKey deriveMasterKey(String password, byte[] salt) {
        return deriveKey(password, salt);
    }

    public static SecretKey derivePasswordKey(String password, byte[] salt) {
        return deriveKey(password, salt);
    }

    public static SecretKey deriveKeyWithParams(String password, byte[] salt, int iterations, int keySize) {
        return deriveKey(password, salt, iterations, keySize);
    }

    public static SecretKey deriveKeyWithParams(String password, String algorithm, byte[] salt, int iterations, int keySize) {
        return deriveKey(password, algorithm, salt, iterations, keySize);
    }

    /** Encrypts the encoded data key under a key derived from the password. */
    public static String wrapKey(String encodedKey, SecretKey key) {
        return encrypt(encodedKey, key);
    }

    /** AES/GCM: Base64 of the 12-byte IV followed by the ciphertext and its tag; null on failure. */
    public static String encrypt(String plainText, SecretKey key) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            ByteBuffer buffer = ByteBuffer.allocate(iv.length + cipherText.length);
            buffer.put(iv);
            buffer.put(cipherText);
            return Base64.encodeToString(buffer.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The reverse of {@link #encrypt}; null when the key is wrong or the data was altered. */
    public static String decrypt(String encrypted, SecretKey key) {
        try {
            byte[] data = decodeBase64(encrypted);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encrypts a secret that goes into a background work's input, which WorkManager keeps in its
     * database: AES/GCM under the master key in the Android keystore, the IV in front. Null stays
     * null.
     */
    public static String encryptForWork(Context context, String secret) {
        if (secret == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, workKey(context));
            byte[] cipherText = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reverse of {@link #encryptForWork}; null when nothing was given or it can't be read. */
    public static String decryptFromWork(Context context, String encrypted) {
        return encrypted == null ? null : decrypt(encrypted, workKey(context));
    }

    /** The keystore's master key, the one the encrypted preferences are built on. */
    private static SecretKey workKey(Context context) {
        try {
            new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return (SecretKey) keyStore.getKey(MasterKey.DEFAULT_MASTER_KEY_ALIAS, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
