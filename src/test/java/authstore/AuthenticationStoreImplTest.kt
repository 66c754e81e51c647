/*
 * Builds AuthenticationStoreImpl over a fresh StoreContext, the shared MemoryCipher and a
 * persistence stub that always offers and ignores disabling. The cipher is one field shared by
 * every newStore() call. A second store in the same test therefore sees only what the first wrote
 * through the cipher, which models the next app start. Tests check token masking in SessionState
 * and that nothing is written without biometrics. They also check that enabling biometrics keeps
 * the stored refresh token and declining removes it.
 */
package authstore

import app.client.MainAppClientTest.MemoryCipher
import app.session.SessionState
import biometric.PrivaRelPersistence
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import store.StoreContext

/**
 * Token storage: only a refresh token kept for biometric unlock outlives the process.
 */
class AuthenticationStoreImplTest {

    private val cipher = MemoryCipher()

    private fun newStore() = AuthenticationStoreImpl(StoreContext(), cipher, object : PrivaRelPersistence {
        override suspend fun shouldOfferPrivaRel() = true
        override suspend fun disablePrivaRelOffer() = Unit
    }, Clock.System)

    @Test
    fun tokensAreMaskedInMemory() {
        val session = SessionState.Available.create("access", "refresh", "C-1", 300, 1_700_000_000_000)
        // The held field differs from the raw token, while the key accessor returns the raw value.
        assertNotEquals("access", session.encAccessToken)
        assertEquals("access", session.accessTokenKey)
        assertEquals("C-1", session.contactIdKey)
    }

    @Test
    fun withoutBiometricsNothingIsStored() = runBlocking {
        val store = newStore()
        store.saveTokens("a", "r", "C-1", 300)

        assertTrue(store.getAuthData() is SessionState.Available)
        // Nothing was written under the refresh token key, since biometrics were never enabled.
        assertFalse(cipher.values.containsKey("REFRESH_TOKEN"))
        // A new store has a fresh StoreContext and finds nothing in the cipher, so no session
        // survives.
        assertTrue(newStore().getAuthData() is SessionState.NotAvailable)
    }

    @Test
    fun biometricUnlockKeepsTheLatestRefreshToken() = runBlocking {
        val store = newStore()
        store.saveTokens("a", "r1", "C-1", 300)
        store.setBiometricEnabled()
        // Waits 2 ms so the second save happens at a later Clock.System instant than the first.
        Thread.sleep(2)
        store.saveTokens("a2", "r2", "C-1", 300)

        assertEquals("r2", store.getRefreshToken())
        // The next start finds the stored token and begins locked.
        assertTrue(newStore().getAuthData() is SessionState.Locked)
    }

    @Test
    fun decliningBiometricsDeletesTheStoredToken() = runBlocking {
        val store = newStore()
        store.saveTokens("a", "r1", "C-1", 300)
        store.setBiometricEnabled()

        store.privaRelDeclinedByUser()

        assertEquals(null, store.getRefreshToken())
        // Declining also clears the loading flag.
        assertFalse(store.getLoading())
    }
}
