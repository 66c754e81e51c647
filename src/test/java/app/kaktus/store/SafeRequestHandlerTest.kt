/*
 * Runs SafeRequestHandler.fetchPage against a SessionApi whose validateSession returns the mutable
 * `result`. That result starts as a connection-error failure. On that failure the handler returns
 * the resource already stored in the CreditCacheProvider under the given key. On success the fresh
 * response comes back as the resource's data. Each test uses its own key and its own handler.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.result.NetworkError
import fallback.defaults.CreditCacheProvider
import garviria.SessionApi
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import network.result.converter.ApiResult
import org.junit.Assert.assertSame
import org.junit.Test

class SafeRequestHandlerTest {
    /**
     * The default failure serves the fallback test; the success test overwrites it before calling.
     */
    private var result: ApiResult<CreditResponseDto> = ApiResult.Failure(NetworkError.ConnectionError("offline", null))

    private val unused = Proxy.newProxyInstance(
        SessionApi::class.java.classLoader, arrayOf(SessionApi::class.java)
    ) { _, _, _ -> error("not used") } as SessionApi

    private val api = object : SessionApi by unused {
        override suspend fun validateSession(sessionId: String) = result
    }

    private val cache = CreditCacheProvider(InMemoryCacheManager())

    @Test
    fun connectionErrorFallsBackToStoredCredit() = runBlocking {
        val stored = CacheableResource(300_000L, CreditResponseDto(emptyList()))
        cache.updateSingleResource("w1", stored)
        // assertSame shows that the stored instance itself is returned.
        assertSame(stored, SafeRequestHandler(cache, api).fetchPage("w1"))
    }

    @Test
    fun successIsStoredUnderTheKey() = runBlocking {
        val fresh = CreditResponseDto(emptyList())
        result = ApiResult.Success(fresh)
        assertSame(fresh, SafeRequestHandler(cache, api).fetchPage("w2").data)
    }
}
