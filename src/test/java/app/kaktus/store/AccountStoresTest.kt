/*
 * Tests the account stores over real HTTP. A Ktor OkHttp client sends the same headers and JSON
 * bodies as the app's client, and Ktorfit with the app's result converter turns it into the
 * RestApiClient. Each store gets that client and a provider over one shared in-memory cache. A
 * test first fills the cache with a read, makes the change through the store, then reads again and
 * expects the change. A new server, client and cache are made for each test, and the server and
 * client are closed after it.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.SecurityQuestionRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateContactEmailRequestDto
import de.jensklingenberg.ktorfit.Ktorfit
import fallback.defaults.AccountValuesProvider
import fallback.defaults.LinkedMsisdnProvider
import fallback.defaults.MasterMsisdnProvider
import fallback.defaults.SecurityQuestionsProvider
import garviria.RestApiClient
import inmemorycache.InMemoryCacheManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.result.converter.NetworkResultConverterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.Cipher2
import stubs.Line
import stubs.Session
import stubs.StubServer
import store.SecurityQuestionsStore
import java.time.Instant
import java.util.Base64

/**
 * The account-side stores against the stand-in server: every change is followed by a forced sync,
 * so the cached value already shows it.
 */
class AccountStoresTest {

    /** "Encrypts" by putting the key in front, so a test can see which key was used. */
    private object KeyPrefixCipher : Cipher2 {
        override fun encodeBase64(byteArray: ByteArray): String = Base64.getEncoder().encodeToString(byteArray)
        override fun generateUuid(): String = "uuid"
        /**
         * Returns its input unchanged.
         */
        override fun sha256(byteArray: ByteArray): ByteArray = byteArray
        override suspend fun removeSecureValue(alias: String) = Unit
        /**
         * Puts the key's bytes in front of the plaintext; decryptAes below drops that many bytes
         * again.
         */
        override fun encryptAes(aesKey: ByteArray, byteArray: ByteArray): ByteArray = aesKey + byteArray
        override fun decryptValue(alias: String): String? = null
        override fun generateRandomKey(): String = "key"
        override fun isDeviceSecure(): Boolean = true
        override suspend fun hasEncryptedDataInSecureStorage(alias: String): Boolean = false
        override fun decryptAes(key: ByteArray, byteArray: ByteArray): ByteArray = byteArray.copyOfRange(key.size, byteArray.size)
        override suspend fun storeEncryptedValue(alias: String, value: String) = Unit
        override fun isDeviceCompromised(): Boolean = false
        override fun isDeviceIntact(): Boolean = true
    }

    /**
     * A session for customer C-MAIN under the token "token", good for 600 seconds, which the
     * Authorization header sends.
     */
    private val server = StubServer().start().apply {
        state.accessTokens["token"] = Session("C-MAIN", "device", Instant.now().plusSeconds(600))
    }
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest {
            header("Authorization", "Bearer token")
            // Read when a request is built, so each request carries this server's API key.
            header("X-APIGWAuth", "Bearer ${server.state.apiKey}")
            // As the app's client does: bodies are sent as JSON.
            contentType(ContentType.Application.Json)
        }
    }
    private val api = RestApiClient(
        Ktorfit.Builder().baseUrl(server.baseUrl).httpClient(client).converterFactories(NetworkResultConverterFactory()).build()
    )
    /**
     * Shared by every provider a test makes, so a later read sees what an earlier call cached.
     */
    private val caches = InMemoryCacheManager()

    @After
    fun stop() {
        client.close()
        server.close()
    }

    @Test
    fun updatedContactEmailIsCachedAfterTheUpdate() = runBlocking {
        val store = AccountStore(api, AccountValuesProvider(caches))
        // Fills the cache before the change, so the read after it must return the updated email
        // rather than a first fetch.
        store.refreshAccount(false)

        store.updateContactEmail(UpdateContactEmailRequestDto("new@example.com"))

        assertEquals("new@example.com", store.refreshAccount(false).contactEmail)
    }

    @Test
    fun confirmedLinkIsCachedAfterTheConfirmation() = runBlocking {
        val store = LinkAccountRepository(api, KeyPrefixCipher, Json, LinkedMsisdnProvider(caches))
        store.syncLinkedState(false)

        // The number to link goes to the server, which answers with a nonce for this request.
        val nonce = store.requestMsisdnLink("420600000009").nonce
        // The server keeps, for each nonce, the code it expects as the pair's second value.
        // getValue fails if the nonce is unknown.
        store.confirmMsisdnLink(nonce, server.state.pendingLinks.getValue(nonce).second)

        assertTrue(store.syncLinkedState(false).linkedMsisdns.any { it.msisdn == "420600000009" })
    }

    @Test
    fun deletedMasterLineLeavesTheCache() = runBlocking {
        // The master line exists only at the server until the sync below caches it.
        server.state.customer.masters += Line("420600000007", "C-MASTER")
        val store = MasterMsisdnStore(MasterMsisdnProvider(caches), api)
        store.syncAccounts(false)

        store.updateMasterMsisdn("420600000007")

        // An empty list equals any other empty list, whatever its element type.
        assertEquals(emptyList<Any>(), store.syncAccounts(false).masterMsisdns)
        // The line is gone at the server now, so a second delete is refused and reported.
        assertTrue(runCatching { store.updateMasterMsisdn("420600000007") }.isFailure)
    }

    @Test
    fun linkedUsernameTravelsEncryptedWithTheServerKey() = runBlocking {
        val store = LinkAccountRepository(api, KeyPrefixCipher, Json, LinkedMsisdnProvider(caches))

        store.linkUsername("other", "secret")

        // The server keeps what it received as Base64 text, decoded here into the raw message.
        val message = Base64.getDecoder().decode(server.state.customer.linkedUsers.single())
        val key = server.state.contentKey
        // Stripping the server key's length from the front leaves the JSON the store built from
        // the username and password.
        assertEquals("{\"username\":\"other\",\"password\":\"secret\"}", KeyPrefixCipher.decryptAes(key, message).decodeToString())
        // The message starts with the server's content key, which shows that key was the one used.
        assertTrue(message.copyOfRange(0, key.size).contentEquals(key))
    }

    @Test
    fun answeredQuestionIsMarkedInUseAfterTheAnswer() = runBlocking {
        val store = SecurityQuestionsStore(SecurityQuestionsProvider(caches), api)
        // Fills the cache with the question list before the answer is sent.
        store.fetchSecurityQuestions(false)

        store.submitSecurityAnswers(SecurityQuestionRequestDto("CITY", "Brno"))

        val inUse = store.fetchSecurityQuestions(false).questionList.filter { it.use }
        // Only CITY is marked in use, so answering did not mark any other question.
        assertEquals(listOf("CITY"), inUse.map { it.securityQuestionCode })
    }
}
