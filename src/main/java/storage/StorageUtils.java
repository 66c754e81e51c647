/*
 * Supplies the storage folder, turns a secret into an AES key, and seals and opens byte arrays
 * with AES-GCM for CacheUtils and CryptedPreferences. Each sealed value is the 12-byte IV followed
 * by the ciphertext and its 16-byte tag, so it is 28 bytes longer than its plaintext.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The folder and the key of the legacy core's private storage, and the cipher used for it
 * (AES-GCM, a fresh IV stored in front of each value).
 */
public final class StorageUtils {
    /**
     * 12 bytes is the IV size GCM uses directly, without deriving one.
     */
    private static final int IV_LENGTH = 12;
    /**
     * With a 128-bit tag, a wrong key or any altered byte fails the check in doFinal.
     */
    private static final int TAG_BITS = 128;

    private StorageUtils() {
    }

    /**
     * A 256-bit key from the given secret (its SHA-256).
     */
    public static byte[] deriveKey(byte[] secret) {
        try {
            // SHA-256 always returns 32 bytes, so any secret yields a key of the length AES-256
            // needs.
            return MessageDigest.getInstance("SHA-256").digest(secret);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static File getStorageDir(Context context) {
        File dir = new File(context.getFilesDir(), "secure");
        dir.mkdirs();
        return dir;
    }

    static byte[] encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV on every call makes two encryptions of the same text differ, which GCM
        // needs under a single key.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plain);
        // Example: 5 plaintext bytes seal to 21 bytes (5 plus the 16-byte tag), and 33 are
        // returned once the IV is put in front.
        return ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
    }

    static byte[] decrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        if (data.length < IV_LENGTH) {
            throw new GeneralSecurityException("data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV comes from the first 12 bytes, and only the bytes after it are decrypted and
        // checked.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
