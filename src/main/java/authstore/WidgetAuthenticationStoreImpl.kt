/*
 * Keeps the widget session in memory and persists only the refresh token through Cipher2 under a
 * fixed key. saveSession stamps the creation time in epoch seconds from the injected clock, builds
 * the session, then stores the refresh token. clearSession drops only the in-memory session, while
 * clear also removes the stored token, so after clearSession the stored token remains.
 */
package authstore

import app.session.SessionState
import kotlinx.datetime.Clock
import platform.Cipher2
import store.BaseStore
import store.StoreContext

class WidgetAuthenticationStoreImpl(
    cfg: StoreContext,
    private val clock: Clock,
    private val secureStorage: Cipher2,
) : BaseStore(cfg), WidgetAuthenticationStore {
    /**
     * Lives only as long as this instance; nothing reloads it from storage.
     */
    private var session: SessionState.Available? = null

    override suspend fun clear() {
        secureStorage.removeSecureValue(REFRESH)
        session = null
    }

    override suspend fun saveSession(
        encAccessToken: String,
        encRefreshToken: String,
        encContactId: String,
        accessTokenTtlSec: Long,
    ) {
        val createdAtSec = clock.now().epochSeconds
        session = SessionState.Available.create(encAccessToken, encRefreshToken, encContactId, accessTokenTtlSec, createdAtSec)
        secureStorage.storeEncryptedValue(REFRESH, encRefreshToken)
    }

    override fun getSession(): SessionState.Available? = session

    override suspend fun loadRefreshToken(): String? = secureStorage.decryptValue(REFRESH)

    override suspend fun clearSession() {
        session = null
    }

    companion object {
        private const val REFRESH = "WIDGET_REFRESH_TOKEN"
    }
}
