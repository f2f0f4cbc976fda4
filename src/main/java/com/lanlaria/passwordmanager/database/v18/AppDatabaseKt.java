/*
 * Reads legacy encrypted strings and manages the old database file. decryptJS splits a Base64 blob
 * into a salt and a ciphertext, derives an AES key and IV from a fixed passphrase with the
 * EVP_BytesToKey scheme in evpKDF, and decrypts with AES/CBC/PKCS5Padding. The two file helpers
 * resolve the same database name through the context's database directory, so they act on the same
 * file that AppDatabase opens.
 */
package com.lanlaria.passwordmanager.database.v18;

import kotlin.text.Charsets;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppDatabaseKt {
    private static final String OLD_HASH_KEY = "OLD_HASH_KEY_PLACEHOLDER";
    private static final String DATABASE_NAME = "app-database.db";
    public static final String V18_DEFAULT_MASTER_PASSWORD = "DEFAULT_MASTER_PASSWORD_PLACEHOLDER";

    /**
     * File.delete returns false both when the file is absent and when removal fails, so callers
     * cannot tell these cases apart from the result.
     */
    public static final boolean deleteV18database(Context context) {
        File databaseFile = context.getDatabasePath(DATABASE_NAME);
        return databaseFile.delete();
    }

    public static final boolean v18DatabaseExists(Context context) {
        File databaseFile = context.getDatabasePath(DATABASE_NAME);
        return databaseFile.exists();
    }

    /**
     * Expects at least 16 decoded bytes: offsets 8 to 15 hold the salt and everything from offset
     * 16 is ciphertext. Shorter input throws from the array copy or the array allocation, and a
     * wrong passphrase or corrupt ciphertext usually surfaces as BadPaddingException.
     */
    public static final String decryptJS(String base64Password) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Flag 0 is Base64.DEFAULT.
        byte[] encrypted = Base64.decode(base64Password, 0);
        byte[] keySize = new byte[8];
        System.arraycopy(encrypted, 0, keySize, 0, 8);
        byte[] salt = new byte[8];
        System.arraycopy(encrypted, 8, salt, 0, 8);
        byte[] payload = new byte[encrypted.length - 16];
        System.arraycopy(encrypted, 16, payload, 0, encrypted.length - 16);
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        byte[] byteKey = OLD_HASH_KEY.getBytes(Charsets.UTF_8);
        // Sizes are in 32-bit words, so 8 words give a 32-byte AES-256 key and 4 words give a
        // 16-byte IV, exactly filling the arrays allocated above.
        evpKDF(byteKey, 8, 4, salt, key, iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), algorithmParameterSpec);
        byte[] byteMsg = cipher.doFinal(payload);
        Charset charSet = Charsets.UTF_8;
        String decryptedMessage = new String(byteMsg, charSet);
        return decryptedMessage;
    }

    /**
     * Fixes a single round of MD5, which is the default form of EVP_BytesToKey.
     */
    private static final byte[] evpKDF(byte[] password, int keySize, int ivSize, byte[] salt, byte[] resultKey, byte[] resultIv) throws NoSuchAlgorithmException {
        return evpKDF(password, keySize, ivSize, salt, 1, "MD5", resultKey, resultIv);
    }

    private static final byte[] evpKDF(byte[] password, int keySize, int ivSize, byte[] salt, int iterations, String hashAlgorithm, byte[] resultKey, byte[] resultIv) throws NoSuchAlgorithmException {
        // Example for keySize 8 and ivSize 4 with MD5: 12 words (48 bytes) are needed, and each
        // 16-byte digest adds 4 words. The loop therefore runs three times and writes at bytes 0,
        // 16 and 32; the first 32 bytes become the key and the last 16 become the IV.
        int targetKeySize = keySize + ivSize;
        byte[] derivedBytes = new byte[targetKeySize * 4];
        byte[] block = null;
        MessageDigest hasher = MessageDigest.getInstance(hashAlgorithm);

        int derivedBytesWritten;
        for (derivedBytesWritten = 0; derivedBytesWritten < targetKeySize; derivedBytesWritten += block.length / 4) {
            // After the first round, each block is chained as MD5(previous block || password ||
            // salt).
            if (block != null) {
                hasher.update(block);
            }

            hasher.update(password);
            // Calling digest(salt) feeds in the salt and finishes the hash in one call.
            block = hasher.digest(salt);
            hasher.reset();

            for (int i = 1; i < iterations; ++i) {
                block = hasher.digest(block);
                hasher.reset();
            }
            // The copy length is clamped to the words still needed, so the final block stays
            // inside derivedBytes.
            System.arraycopy(block, 0, derivedBytes, derivedBytesWritten * 4, Math.min(block.length, (targetKeySize - derivedBytesWritten) * 4));
        }

        System.arraycopy(derivedBytes, 0, resultKey, 0, keySize * 4);
        System.arraycopy(derivedBytes, keySize * 4, resultIv, 0, ivSize * 4);
        return derivedBytes;
    }
}
