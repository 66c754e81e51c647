package helpers

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import timber.log.Timber

class CipherKeyProvider {

    /**
     * The keystore is lazy, so it is loaded only on first use. load(null) is needed before
     * AndroidKeyStore entries can be read.
     */
    private val keyStore = lazy {
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

    fun getOrCreateKey(): SecretKey {
        // A missing alias, or an entry of another type, gives null and falls through to generating
        // a key under the same alias.
        val entry = keyStore.value.getEntry(CIPHER_KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        if (entry != null) {
            val secretKey = entry.secretKey
            if (secretKey != null) {
                return secretKey
            }
        }

        Timber.d("Creating new AES key")
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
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

    companion object {
        private const val CIPHER_KEY_ALIAS = "mobilekaktus"
    }
}
