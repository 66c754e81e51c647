/*
 * Implements Cipher2 for the app: URL-safe Base64, SHA-256 hashing, random UUIDs and 32-byte keys,
 * AES with caller-supplied key bytes, and an alias-keyed preference store whose values pass
 * through CipherKeyProvider on write and read. All device checks go through one
 * DeviceSecurityChecker built from the app and compare the code it returns against fixed values.
 * hasEncryptedDataInSecureStorage uses those checks to decide whether a stored alias is kept or
 * deleted, so a value it reports as present can then be read with decryptValue.
 */
package app.integration

import android.util.Base64
import androidx.core.content.edit
import app.kaktus.mobil.android.App
import androidx.biometric.BiometricManager as DeviceSecurityChecker
import helpers.CipherKeyProvider
import platform.Cipher2
import preferences.SecurePreferencesProvider
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class PlatformSecurityImpl(app: App) : Cipher2 {

    private val preferencesProvider =
        SecurePreferencesProvider(app)

    private val deviceSecurity =
        DeviceSecurityChecker.from(app)

    private val cipherKeyHolder = CipherKeyProvider()

    override fun encodeBase64(byteArray: ByteArray): String {

        // The flags drop '=' padding, use '-' and '_' in place of '+' and '/', and add no line
        // breaks; 32 bytes (256 bits) therefore encode to 43 characters.
        return Base64.encodeToString(
            byteArray,
            Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP
        )
    }

    override fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    override fun sha256(byteArray: ByteArray): ByteArray {

        // A new digest is taken per call, so calls share no state; the result is always 32 bytes.
        return MessageDigest.getInstance("SHA-256").apply {
            update(byteArray)
        }.digest()

    }

    override suspend fun removeSecureValue(alias: String) {
        val preferences = preferencesProvider.get()
        // The core-ktx edit block applies asynchronously by default; removing an alias that is
        // absent changes nothing.
        preferences.edit {
            remove(alias)
        }
    }

    override fun encryptAes(
        aesKey: ByteArray,
        byteArray: ByteArray
    ): ByteArray {
        // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw.
        val key =
            SecretKeySpec(aesKey, "AES")

        // Each 16-byte block is encrypted on its own, and PKCS7 padding rounds the output up to
        // the next multiple of 16, so 16 input bytes give 32.
        return Cipher
            .getInstance("AES/ECB/PKCS7Padding")
            .apply {
                init(Cipher.ENCRYPT_MODE, key)
            }.doFinal(byteArray)
    }

    override fun decryptValue(alias: String): String? {
        val sharedPreferences = preferencesProvider.get()
        // A missing alias returns null before any decryption is tried.
        val savedValue =
            sharedPreferences.getString(alias, null)
                ?: return null

        return cipherKeyHolder.decryptData(savedValue)

    }

    override fun generateRandomKey(): String {
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        // 32 random bytes become a 43-character string through encodeBase64.
        return encodeBase64(bytes)
    }

    override fun isDeviceSecure(): Boolean {
        // Only a returned code of 0 counts as secure; every other code gives false.
        return deviceSecurity.check(15) == 0
    }

    override suspend fun hasEncryptedDataInSecureStorage(alias: String): Boolean {

        val sharedPreferences = preferencesProvider.get()
        val isPresent = sharedPreferences.contains(alias)

        if (isPresent) {
            // Stored data is dropped when neither check passes
            if (!isDeviceCompromised() && !isDeviceSecure()) {
                removeSecureValue(alias)
                return false
            }
        }

        // Reached with false when the alias is absent, or with true when it is present and at
        // least one check passed.
        return isPresent
    }

    override fun decryptAes(
        key: ByteArray, byteArray: ByteArray
    ): ByteArray {
        val secretKey = SecretKeySpec(key, "AES")
        // Input must be a multiple of 16 bytes with valid padding, otherwise doFinal throws.
        return Cipher.getInstance("AES/ECB/PKCS7Padding")
            .apply { init(Cipher.DECRYPT_MODE, secretKey) }
            .doFinal(byteArray)
    }

    override suspend fun storeEncryptedValue(
        alias: String, value: String
    ) {
        // The value is encrypted before the preferences are fetched, and any earlier value under
        // the same alias is overwritten.
        cipherKeyHolder.encryptData(value).let {
            val sharedPreferences = preferencesProvider.get()
            sharedPreferences.edit { putString(alias, it) }
        }
    }

    override fun isDeviceCompromised(): Boolean {
        return deviceSecurity.check(33023) == 0
    }

    override fun isDeviceIntact(): Boolean {
        // False only when check(15) returns 12 or -2; every other code, including 0, counts as
        // intact.
        return deviceSecurity.check(15) != 12 && deviceSecurity.check(15) != -2
    }

    companion object
}
