package authstore

import app.session.SessionState
import b9.Cipher2
import dg.Clock
import V8.BaseStore
import V8.StoreConfig

class WidgetAuthenticationStoreImpl(
    cfg: StoreConfig,
    private val clock: Clock,
    private val secureStorage: Cipher2,
) : BaseStore(cfg), WidgetAuthenticationStore {
    /**
     * Held only in memory, so it is null again after the process restarts; only the refresh token
     * is persisted.
     */
    private var session: SessionState.Available? = null

    override suspend fun clear() {
        // Removes the persisted token as well, unlike clearSession.
        secureStorage.remove(REFRESH)
        session = null
    }

    override suspend fun saveSession(
        encAccessToken: String,
        encRefreshToken: String,
        encContactId: String,
        accessTokenTtlSec: Long,
    ) {
        // Creation time in epoch seconds, so the token TTL can later be measured from it.
        val createdAtSec = clock.current().epochSeconds()
        session = SessionState.Available.create(encAccessToken, encRefreshToken, encContactId, accessTokenTtlSec, createdAtSec)
        secureStorage.save(REFRESH, encRefreshToken)
    }

    override fun getSession(): SessionState.Available? = session

    override suspend fun loadRefreshToken(): String? = secureStorage.load(REFRESH)

    override suspend fun clearSession() {
        // Keeps the stored refresh token so loadRefreshToken still returns it.
        session = null
    }

    companion object {
        private const val REFRESH = "WIDGET_REFRESH_TOKEN"
    }
}
