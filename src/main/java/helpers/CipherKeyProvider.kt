/*
 * Keeps one AES-256 key in the Android keystore under a fixed alias and uses it to encrypt and
 * decrypt strings with AES/GCM. Both encryptData and decryptData get the key through
 * getOrCreateKey, so whichever runs first creates the key. The stored form is the 12-byte IV, then
 * the ciphertext with its 128-bit tag, all Base64 without line wraps; decryptData splits that same
 * layout.
 */
package helpers

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import timber.log.Timber

class CipherKeyProvider {

    /**
     * Loaded on first use with no password stream; AndroidKeyStore must be loaded before any entry
     * can be read.
     */
    private val keyStore = lazy {
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

    fun getOrCreateKey(): SecretKey {
        // The safe cast gives null when the alias is absent or holds another entry type, which
        // falls through to key generation.
        val entry = keyStore.value.getEntry(CIPHER_KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        if (entry != null) {
            val secretKey = entry.secretKey
            if (secretKey != null) {
                return secretKey
            }
        }

        Timber.d("Creating new AES key")
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        // The key is limited to GCM without padding, so Cipher.init rejects any other
        // TRANSFORMATION. It stays usable after new biometric enrollment and while the device is
        // locked.
        val spec = KeyGenParameterSpec.Builder(CIPHER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setInvalidatedByBiometricEnrollment(false)
            .setUnlockedDeviceRequired(false)
            .build()
        keyGenerator.init(spec)
        val key = keyGenerator.generateKey()

        KeyStore.getInstance("AndroidKeyStore")
            .load(null)
        Timber.d("Reloading keystore")

        return key
    }

    /** Encrypts [value] with the keystore key; the result is the IV followed by the ciphertext, in Base64. */
    fun encryptData(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The keystore picks a fresh IV for every encryption.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // Example: a 5-byte UTF-8 string becomes 5 ciphertext bytes plus a 16-byte tag, so 12 + 21
        // = 33 bytes, or 44 Base64 characters.
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    /** Reverses [encryptData]. */
    fun decryptData(data: String): String {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first GCM_IV_SIZE bytes are the IV. doFinal throws if the tag check fails, for
        // example on altered data or data encrypted under a different key.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(GCM_TAG_BITS, bytes, 0, GCM_IV_SIZE))
        return String(cipher.doFinal(bytes, GCM_IV_SIZE, bytes.size - GCM_IV_SIZE), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * decryptData reads exactly this many leading bytes as the IV, so it must match the IV
         * length the keystore produces for GCM.
         */
        private const val GCM_IV_SIZE = 12
        private const val GCM_TAG_BITS = 128
        private const val CIPHER_KEY_ALIAS = "mobilekaktus"
    }
}
