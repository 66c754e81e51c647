/*
 * Checks that CipherKeyProvider's encrypted text differs from its input and that a second provider
 * instance decrypts it. The test uses the in-memory AndroidKeyStore provider that install
 * registers.
 */
package helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class CipherKeyProviderTest {

    @Test
    fun encryptedValueDecryptsBackWithTheStoredKey() {
        // Must run before CipherKeyProvider is used, since Robolectric has no AndroidKeyStore of
        // its own.
        AndroidKeyStoreStandIn.install()
        val encrypted = CipherKeyProvider().encryptData("refresh-token")

        assertNotEquals("refresh-token", encrypted)
        // A new provider finds the key under the same alias.
        assertEquals("refresh-token", CipherKeyProvider().decryptData(encrypted))
    }
}
