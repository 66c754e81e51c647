// STAND-IN for the device's AndroidKeyStore provider, which Robolectric lacks (see the class comment below).
package stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * STAND-IN for tests only: Robolectric has no "AndroidKeyStore" provider. This one keeps AES keys in
 * memory (KeyStore "AndroidKeyStore" and KeyGenerator "AES" with a KeyGenParameterSpec), so the app's
 * keystore code runs unchanged. Call [install] before using it.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for AndroidKeyStore") {

    /**
     * Provider entries map a service type and algorithm to a class name, and the security
     * framework creates that class by reflection on lookup. Both nested classes therefore keep
     * public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /**
     * Holds only secret keys, all kept in the companion map, so every KeyStore instance sees the
     * same entries; certificates are not supported.
     */
    class MemoryKeyStore : KeyStoreSpi() {
        /**
         * The password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any existing alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // The cast makes storing a non-secret key fail with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing, so KeyStore.load, which the API requires before use,
         * succeeds and leaves the map untouched.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /**
     * Remembers the alias and size from init, then on generateKey creates the key and stores it
     * under that alias.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * Key size in bits, used when init supplies no size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        /**
         * Only a KeyGenParameterSpec is accepted; any other spec fails the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            size = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Naming the SunJCE provider makes the JDK's generator create the key, never this
            // class again.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // Storing under the alias lets a later KeyStore lookup find a key generated here.
            keys[alias] = key
            return key
        }
    }

    companion object {
        /**
         * Static, so keys outlive any one provider or KeyStore instance, and a new
         * CipherKeyProvider finds a key generated earlier.
         */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        fun install() {
            // Registers once, since later calls find the provider by name and add nothing.
            // addProvider appends it at the lowest priority.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
