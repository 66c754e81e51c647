/*
 * Declares behaviour only. The alias methods store, check, decrypt and remove a secret kept under
 * a name, and the storage-touching ones suspend. The rest are helpers over byte arrays, keys and
 * device state. decryptValue is synchronous and returns a nullable string.
 */
package platform

/**
 * Platform security: secret values kept encrypted with a keystore key, plus the hashing, random and
 * AES helpers the sign-in and configuration code needs.
 */
interface Cipher2 {
    fun encodeBase64(byteArray: ByteArray): String
    fun generateUuid(): String
    fun sha256(byteArray: ByteArray): ByteArray
    suspend fun removeSecureValue(alias: String)
    fun encryptAes(aesKey: ByteArray, byteArray: ByteArray): ByteArray
    fun decryptValue(alias: String): String?
    fun generateRandomKey(): String
    fun isDeviceSecure(): Boolean
    suspend fun hasEncryptedDataInSecureStorage(alias: String): Boolean
    fun decryptAes(key: ByteArray, byteArray: ByteArray): ByteArray
    suspend fun storeEncryptedValue(alias: String, value: String)
    fun isDeviceCompromised(): Boolean
    fun isDeviceIntact(): Boolean
}
