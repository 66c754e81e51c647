/*
 * Keeps the session state in memory and the refresh token in encrypted storage, with the
 * isBiometryEnabled flag mirroring whether that token is stored. saveTokens updates only the
 * in-memory state. The token reaches storage through setBiometricEnabled, or through saveTokens
 * when one is already stored. clear and privaRelDeclinedByUser remove it. Logout and lock go out
 * as events on a rendezvous channel.
 */
package authstore

import app.session.SessionEvent
import app.session.SessionState as AuthenticationData
import biometric.PrivaRelPersistence
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.runBlocking
import co.touchlab.kermit.Logger
import kotlinx.datetime.Clock
import platform.Cipher2
import store.BaseStore
import store.StoreContext

class AuthenticationStoreImpl(
    context: StoreContext,
    private val storage: Cipher2,
    private val tokenApi: PrivaRelPersistence,
    private val clock: Clock
) : BaseStore(context), AuthenticationStore {

    private val logger = Logger.withTag("AuthenticationStoreImpl")

    /**
     * Created on first use by a blocking read of secure storage. It backs both loadingFlow and
     * getLoading, so both report whether a refresh token is stored.
     */
    private val isBiometryEnabled by lazy {
        runBlocking {
            MutableStateFlow(storage.hasEncryptedDataInSecureStorage(KEY_REFRESH_TOKEN))
        }
    }

    /**
     * First access blocks the calling thread to pick the start state: Locked when a refresh token
     * is stored, otherwise NotAvailable.
     */
    private val authData by lazy {
        val defaultValue = runBlocking {
            if (storage.hasEncryptedDataInSecureStorage(KEY_REFRESH_TOKEN)) {
                AuthenticationData.Locked
            } else {
                AuthenticationData.NotAvailable
            }
        }
        MutableStateFlow<AuthenticationData>(defaultValue)
    }

    /**
     * With RENDEZVOUS, send suspends until a collector of logoutEvents takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val logoutChannel = Channel<SessionEvent>(
        capacity = Channel.RENDEZVOUS
    )

    override val loadingFlow: StateFlow<Boolean>
        get() = isBiometryEnabled.asStateFlow()

    override val logoutEvents: Flow<SessionEvent>
        get() = logoutChannel.receiveAsFlow()

    override suspend fun privaRelDeclinedByUser() {
        tokenApi.disablePrivaRelOffer()

        storage.removeSecureValue(KEY_REFRESH_TOKEN)
        isBiometryEnabled.value = false
    }

    /**
     * Resets the state to NotAvailable and removes the stored token, so a later start also begins
     * as NotAvailable.
     */
    override suspend fun clear() {
        resetAuthData()

        storage.removeSecureValue(KEY_REFRESH_TOKEN)
        isBiometryEnabled.value = false
    }

    override suspend fun saveTokens(
        encAccessToken: String,
        encRefreshToken: String,
        encContactId: String,
        accessTokenTtlSec: Long
    ) {
        val timeStampMillis = clock.now().toEpochMilliseconds()

        val incomingAuthData = AuthenticationData.Available.create(
            accessToken = encAccessToken,
            refreshToken = encRefreshToken,
            contactId = encContactId,
            accessTokenTtlSec = accessTokenTtlSec,
            timeStampMillis = timeStampMillis
        )

        val currentAuthData = authData.value

        // Drops tokens that are no newer than the held ones: with a held stamp of 1000 ms, a call
        // stamped 1000 ms is ignored, while one stamped 1001 ms replaces it.
        if (currentAuthData is AuthenticationData.Available &&
            currentAuthData.timeStampMillis >= incomingAuthData.timeStampMillis
        ) {
            return
        }

        authData.value = incomingAuthData

        // The refresh token is persisted only while one is already stored.
        if (storage.hasEncryptedDataInSecureStorage(KEY_REFRESH_TOKEN)
            && encRefreshToken.isNotBlank()
        ) {
            storage.storeEncryptedValue(KEY_REFRESH_TOKEN, encRefreshToken)
        }
    }

    override fun getAuthData(): AuthenticationData {
        return authData.value
    }

    override suspend fun onLogout() {
        logoutChannel.send(SessionEvent.LOGGED_OUT)
        logger.d { "Logout triggered" }
    }

    override suspend fun lock() {
        logoutChannel.send(SessionEvent.LOCKED)
    }

    override suspend fun shouldOfferPrivaRel(): Boolean {
        val shouldOffer = tokenApi.shouldOfferPrivaRel()
        // The offer is made only when tokenApi allows it and no refresh token is kept, as
        // getLoading reports.
        if (!shouldOffer) return false
        return !getLoading()
    }

    override suspend fun getRefreshToken(): String? {
        return storage.decryptValue(KEY_REFRESH_TOKEN)
    }

    /**
     * Expects authData to hold Available data, since any other state makes the cast throw. A blank
     * refresh token leaves storage unchanged, but the flag still becomes true.
     */
    override suspend fun setBiometricEnabled() {
        isBiometryEnabled.value = true
        val refreshToken = (authData.value as AuthenticationData.Available).refreshTokenKey
        if (refreshToken.isNotBlank()) {
            storage.storeEncryptedValue(KEY_REFRESH_TOKEN, refreshToken)
        }
        isBiometryEnabled.value = true
    }

    override suspend fun getLoading(): Boolean {
        return isBiometryEnabled.value
    }

    override suspend fun resetAuthData() {
        authData.value = AuthenticationData.NotAvailable
    }

    companion object {
        private const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
    }
}
