/*
 * Wires a CreditStore to a local StubServer through a Ktor OkHttp client and a Ktorfit
 * RestApiClient, then counts how often the server's credit info endpoint is hit. Each test reads
 * credit once, lowers the server's credit by 100, and reads again either from cache or with a
 * forced sync. The hit count and the returned CREDIT amount show where the second value came from.
 * The server must be started and hold the "token" session before the client and store are built
 * from it, and both are closed after every test.
 */
package app.kaktus.store

import de.jensklingenberg.ktorfit.Ktorfit
import fallback.defaults.EmptyResponseProvider
import garviria.RestApiClient
import inmemorycache.InMemoryCacheManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.result.converter.NetworkResultConverterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.Session
import stubs.StubServer
import java.time.Instant

/**
 * The credit store against the stand-in server: cached reads stay local, forced syncs refetch.
 */
class CreditStoreTest {

    /**
     * The session is registered under "token", which matches the bearer value the client sends
     * below. It expires ten minutes from now, so it stays valid for the whole test.
     */
    private val server = StubServer().start().apply {
        state.accessTokens["token"] = Session("C-MAIN", "device", Instant.now().plusSeconds(600))
    }
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest {
            header("Authorization", "Bearer token")
            // The gateway header takes the server's own apiKey, so requests pass its key check
            // whatever that key is.
            header("X-APIGWAuth", "Bearer ${server.state.apiKey}")
        }
    }
    private val store = CreditStore(
        RestApiClient(Ktorfit.Builder().baseUrl(server.baseUrl).httpClient(client).converterFactories(NetworkResultConverterFactory()).build()),
        EmptyResponseProvider(InMemoryCacheManager()),
    )

    @After
    fun stop() {
        client.close()
        server.close()
    }

    /**
     * Returns 0 when the path was never requested, because the map then has no counter for it.
     */
    private fun fetches() = server.hits["/api/credit/info"]?.get() ?: 0

    @Test
    fun cachedCreditIsNotFetchedAgain() = runBlocking {
        store.getCredit(false)
        server.state.customer.lines[0].addCredit(-100.0)

        val credit = store.getCredit(false)

        assertEquals(1, fetches())
        // 500 is the amount before the -100 change, so this value can only come from the first
        // fetch.
        assertEquals(500.0, credit.creditList.first { it.type.name == "CREDIT" }.amount, 0.0)
    }

    @Test
    fun forcedSyncFetchesAgain() = runBlocking {
        store.getCredit(false)
        server.state.customer.lines[0].addCredit(-100.0)

        val credit = store.getCredit(true)

        assertEquals(2, fetches())
        // 400 = 500 - 100, so this value can only come from the server's state after the change.
        assertEquals(400.0, credit.creditList.first { it.type.name == "CREDIT" }.amount, 0.0)
    }
}
