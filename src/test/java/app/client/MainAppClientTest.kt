/*
 * Drives the real HTTP stack end to end against a local StubServer. Each test instance builds its
 * own server, stores and client, and @Before signs in through the server's login form and token
 * endpoint. Tests then change server.state, for example clearing tokens, setting an outage or
 * failing GETs, to steer the bearer plugin, the contact header and service-status handling. Calls
 * return ApiResult, so tests check for Success or Failure and read side effects from the stores
 * and the server's hit counters.
 */
package app.client

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.bearer.refresh.MainAppBearerAuthPlugin
import app.bearer.refresh.ServiceUnavailableConfig
import app.bearer.refresh.UserAgentProvider
import app.bearer.refresh.UserSelectorConfig
import app.kaktus.mobil.auth.model.ServiceStatus
import app.kaktus.mobil.network.rest.dto.request.AuthTokenRequest
import app.kaktus.mobil.network.rest.dto.request.CreditTransferRequestDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.platform.AppInfoSource
import app.session.SessionEvent
import app.session.SessionState
import authstore.AuthenticationStoreImpl
import authstore.DeviceIdStoreImpl
import authstore.SelectedUserStoreImpl
import authstore.ServiceStatusStoreImpl
import biometric.PrivaRelPersistence
import de.jensklingenberg.ktorfit.Ktorfit
import garviria.AccountApi
import garviria.RestApiClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.result.converter.ApiResult
import network.result.converter.NetworkResultConverterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Path.Companion.toOkioPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.Timeout
import persistence.PreferenceStore
import platform.Cipher2
import store.StoreContext
import stubs.StubServer
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64

/**
 * Round trips through the real main-app client (plugins, Ktorfit API) and the stand-in server.
 */
class MainAppClientTest {

    init {
        // Plain JVM: log to standard output instead of Logcat.
        co.touchlab.kermit.Logger.setLogWriters(co.touchlab.kermit.CommonWriter())
        co.touchlab.kermit.Logger.setMinSeverity(co.touchlab.kermit.Severity.Warn)
    }

    @get:Rule
    val timeout: Timeout = Timeout.seconds(30)

    /**
     * JUnit creates a new instance per test, so each test gets a freshly started server with its
     * own tokens, credit and hit counts. That is why credit starts at 500 every time and
     * transferLowersCredit sees 500 − 100 = 400. stop() closes the server.
     */
    private val server = StubServer().start()
    /**
     * Lenient decoding: unknown server fields are skipped, and fields with defaults take the
     * default when the value is null or an unknown enum. Encoding writes default values but omits
     * nulls.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true; explicitNulls = false }
    /**
     * One in-memory store shared by the auth store and the device ids, so tests can seed values
     * directly through its map.
     */
    private val cipher = MemoryCipher()
    /**
     * The authentication store that both the bearer plugin and the tests read tokens from. NoOffer
     * keeps the PrivaRel offer off.
     */
    private val authStore = AuthenticationStoreImpl(StoreContext(), cipher, NoOffer(), Clock.System)
    private val selectedUser = SelectedUserStoreImpl(
        authStore,
        PreferenceStore(PreferenceDataStoreFactory.createWithPath {
            // Preferences go to a new temporary directory for each instance, so a line selected in
            // one test never reaches another.
            Files.createTempDirectory("prefs").resolve("settings.preferences_pb").toFile().toOkioPath()
        })
    )
    private val statusStore = ServiceStatusStoreImpl()
    private val deviceIds = DeviceIdStoreImpl(cipher)
    /**
     * All the plugins under test go into this one client: user agent, bearer auth against the
     * shared authStore, the selected-line header, and service-unavailable handling that writes to
     * statusStore. The server's base URL and API key complete it.
     */
    private val client = HttpClient(
        OkHttp,
        HttpClientInitializer(
            json,
            UserAgentProvider(TestAppInfo),
            MainAppBearerAuthPlugin(authStore, deviceIds, server.baseUrl),
            UserSelectorConfig(selectedUser),
            ServiceUnavailableConfig(statusStore, json),
            server.baseUrl,
            server.state.apiKey,
        )
    )
    /**
     * Ktorfit builds AccountApi over that client, and NetworkResultConverterFactory turns
     * responses into ApiResult. That is why calls here are cast to Success or checked for Failure
     * rather than caught.
     */
    private val api: AccountApi = RestApiClient(
        Ktorfit.Builder().baseUrl(server.baseUrl).httpClient(client).converterFactories(NetworkResultConverterFactory()).build()
    )
    /**
     * A scope for collectors that must wait on a call started afterwards. Its Default threads let
     * them run while runBlocking's thread is busy, and stop() cancels any collectors left.
     */
    private val events = CoroutineScope(Dispatchers.Default)

    @Before
    fun signIn() = runBlocking {
        // The PKCE verifier is 50 copies of "v", and the challenge below is its SHA-256 digest in
        // base64url without padding. The login form carries the challenge, and the token request
        // later sends the verifier itself.
        val verifier = "v".repeat(50)
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val redirect = "app://mobile.example/"
        // Redirects are off, so the login's redirect response comes back as it is and its Location
        // header can be read.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // redirect_uri is the same redirect as above, percent-encoded, so it matches the value the
        // token request sends.
        val form = "username=customer&password=secret&redirect_uri=app%3A%2F%2Fmobile.example%2F&code_challenge=$challenge"
        // Swaps authorize for login in the SSO URL, so the form is posted straight to the login
        // endpoint.
        val login = http.newCall(
            Request.Builder().url(server.ssoUrl.replace("authorize", "login"))
                .post(okhttp3.RequestBody.create(null, form)).build()
        ).execute()
        // The code is everything after code= in Location. The !! fails sign-in if no redirect came
        // back.
        val code = login.header("Location")!!.substringAfter("code=")
        // The cast to Success throws on a Failure, so a refused exchange fails setup instead of
        // storing nothing.
        val tokens = (api.getAuthToken(AuthTokenRequest(deviceIds.getDeviceId(), redirect, verifier, code)) as ApiResult.Success).data
        authStore.saveTokens(tokens.accessToken, tokens.refreshToken, tokens.contactId, tokens.expiresIn)
        // The bearer provider loaded "no tokens" for the sign-in call; the first signed-in call
        // picks the saved ones up (after one 401), as in the app.
        assertTrue(api.getAccountValues(emptyMap()) is ApiResult.Success)
    }

    @After
    fun stop() {
        // Cancels collectors a test left waiting, then closes the client and the server this
        // instance built.
        events.cancel()
        client.close()
        server.close()
    }

    /**
     * Reads the CREDIT entry's amount. The cast fails on a Failure, and first throws if there is
     * no CREDIT entry, so any error fails the calling test.
     */
    private suspend fun credit(): Double =
        ((api.getCreditInfo(emptyMap()) as ApiResult.Success<CreditResponseDto>).data.creditList
            .first { it.type.name == "CREDIT" }.amount)

    @Test
    fun signedInCallCarriesTokenAndKey() = runBlocking {
        // 500 is the server's starting credit; a delta of 0.0 demands an exact match.
        assertEquals(500.0, credit(), 0.0)
    }

    @Test
    fun wrongPkceVerifierIsRefused() = runBlocking {
        // The server never issued this verifier or code, so the exchange must come back as a
        // Failure rather than throw.
        val result = api.getAuthToken(AuthTokenRequest(deviceIds.getDeviceId(), "app://mobile.example/", "wrong", "no-code"))
        assertTrue(result is ApiResult.Failure)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnce() = runBlocking {
        val before = authStore.getAuthData() as SessionState.Available
        // Clearing the server's access tokens makes the stored token unknown. The next call is
        // then refused, and the plugin refreshes before retrying.
        server.state.accessTokens.clear()

        assertEquals(500.0, credit(), 0.0)

        val after = authStore.getAuthData() as SessionState.Available
        assertTrue(after.accessTokenKey != before.accessTokenKey)
        // The used refresh token was spent; the server only knows the new one.
        assertTrue(before.refreshTokenKey !in server.state.refreshTokens)
        assertTrue(after.refreshTokenKey in server.state.refreshTokens)
    }

    @Test
    fun rejectedRefreshLogsOut() = runBlocking {
        // Started before the call, so the collector is already waiting when the event is emitted.
        val event = events.async { authStore.logoutEvents.first() }
        server.state.accessTokens.clear()
        // With both token sets cleared, the refresh is refused too, so the call fails and the
        // store emits LOGGED_OUT.
        server.state.refreshTokens.clear()

        val result = api.getCreditInfo(emptyMap())

        assertTrue(result is ApiResult.Failure)
        assertEquals(SessionEvent.LOGGED_OUT, event.await())
    }

    @Test
    fun lockedStoreLocksInsteadOfRefreshing() = runBlocking {
        // Listens on the signed-in store only so that it can be cancelled later; the event under
        // test comes from the locked store.
        val event = events.async { authStore.logoutEvents.first() }
        server.state.accessTokens.clear()
        // A fresh start with a stored refresh token begins Locked.
        cipher.values["REFRESH_TOKEN"] = "stored"
        // Built after the seed, so its first read finds a refresh token in the cipher it shares
        // with authStore.
        val locked = AuthenticationStoreImpl(StoreContext(), cipher, NoOffer(), Clock.System)
        val lockedEvent = events.async { locked.logoutEvents.first() }
        // Identical to the shared client except that its bearer plugin uses the locked store.
        val lockedApi = RestApiClient(
            Ktorfit.Builder().baseUrl(server.baseUrl).converterFactories(NetworkResultConverterFactory()).httpClient(
                HttpClient(OkHttp, HttpClientInitializer(
                    json, UserAgentProvider(TestAppInfo),
                    MainAppBearerAuthPlugin(locked, deviceIds, server.baseUrl),
                    UserSelectorConfig(selectedUser), ServiceUnavailableConfig(statusStore, json),
                    server.baseUrl, server.state.apiKey,
                ))
            ).build()
        )

        assertTrue(lockedApi.getCreditInfo(emptyMap()) is ApiResult.Failure)
        assertEquals(SessionEvent.LOCKED, lockedEvent.await())
        // The signed-in store's listener is cancelled, not awaited.
        event.cancel()
    }

    @Test
    fun selectedLineGoesInContactHeader() = runBlocking {
        // The server gives C-SECOND a credit of 20, so reading 20 instead of 500 proves the
        // selection reached the request.
        selectedUser.selectUser("C-SECOND")
        assertEquals(20.0, credit(), 0.0)
    }

    @Test
    fun unknownLineIsReportedAsNotFound() = runBlocking {
        // Awaits the first emission of getAuthFlow after the unknown line is selected. Only that
        // an emission arrives is checked, not its value.
        val signal = events.async { selectedUser.getAuthFlow().first() }
        selectedUser.selectUser("C-GONE")

        assertTrue(api.getCreditInfo(emptyMap()) is ApiResult.Failure)
        signal.await()
    }

    @Test
    fun serviceUnavailableIsPublished() = runBlocking {
        // With an outage body set, the server refuses calls, and the client publishes the outage
        // to statusStore, from which the English message is read back.
        server.state.outage = buildJsonObject {
            put("type", "MAINTENANCE"); put("messageCZ", "Odstávka"); put("messageEN", "Maintenance")
        }

        val result = api.getCreditInfo(emptyMap())

        assertTrue(result is ApiResult.Failure)
        // The status is read at once, with no waiting, so it must already be published when the
        // call returns.
        val status = statusStore.statusFlow.value as ServiceStatus.ServiceUnavailableData
        assertEquals("Maintenance", status.messageEN)
    }

    @Test
    fun getIsRetriedOn5xx() = runBlocking {
        // One GET fails with a 5xx and is retried once. That makes 1 + 1 = 2 hits on the credit
        // path, and the second succeeds with 500.
        server.state.failingGets = 1

        assertEquals(500.0, credit(), 0.0)
        assertEquals(2, server.hits["/api/credit/info"]!!.get())
    }

    @Test
    fun transferLowersCredit() = runBlocking {
        // Sends 100 to another number, and the server lowers this line's credit from 500 to 400.
        val result = api.transferCredit(CreditTransferRequestDto("420600000002", 100.0))

        assertTrue(result is ApiResult.Success)
        assertEquals(400.0, credit(), 0.0)
    }

    /**
     * Fixed app and device details for the user agent provider.
     */
    private object TestAppInfo : AppInfoSource {
        override val appName = "App"
        override val appVersion = "1.0"
        override val versionCode = "1"
        override val packageName = "app.test"
        override val osVersion = "Android 15"
        override val deviceModel = "Test"
    }

    /**
     * Always declines the PrivaRel offer, and ignores requests to disable it.
     */
    private class NoOffer : PrivaRelPersistence {
        override suspend fun shouldOfferPrivaRel() = false
        override suspend fun disablePrivaRelOffer() = Unit
    }

    /** Secure storage kept in memory (the keystore is not under test here). */
    class MemoryCipher : Cipher2 {
        /**
         * Maps alias to value; tests write to it directly to seed stored values, as with
         * REFRESH_TOKEN above.
         */
        val values = mutableMapOf<String, String>()
        override fun encodeBase64(byteArray: ByteArray): String = Base64.getUrlEncoder().encodeToString(byteArray)
        override fun generateUuid(): String = java.util.UUID.randomUUID().toString()
        override fun sha256(byteArray: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(byteArray)
        override suspend fun removeSecureValue(alias: String) { values.remove(alias) }
        override fun encryptAes(aesKey: ByteArray, byteArray: ByteArray): ByteArray = byteArray
        override fun decryptValue(alias: String): String? = values[alias]
        override fun generateRandomKey(): String = generateUuid()
        override fun isDeviceSecure(): Boolean = true
        /**
         * Presence in the map is what counts as stored.
         */
        override suspend fun hasEncryptedDataInSecureStorage(alias: String): Boolean = alias in values
        override fun decryptAes(key: ByteArray, byteArray: ByteArray): ByteArray = byteArray
        override suspend fun storeEncryptedValue(alias: String, value: String) { values[alias] = value }
        override fun isDeviceCompromised(): Boolean = false
        override fun isDeviceIntact(): Boolean = true
    }
}
