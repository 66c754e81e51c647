/*
 * Builds UnlockTokenAndInitializeStoreCase from reflection proxies that answer by method name. It
 * then checks the start destination, the single saveTokens call and the lock manager's flags.
 */
package app.domain.lock

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.kaktus.store.ConsentsStore
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import consent.ConsentType
import fallback.defaults.ConsentProvider
import inmemorycache.InMemoryCacheManager
import kotlinx.coroutines.runBlocking
import lock.LockManager
import navigation.StartDestination
import network.result.converter.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Biometric unlock: the stored refresh token is exchanged, the new pair is stored field by field,
 * and the APP consent decides where the user starts.
 */
class UnlockTokenAndInitializeStoreCaseTest {

    /**
     * Creates a Proxy for interface T that passes every call to answer, with the method name and
     * the args (empty when null). Only interfaces can be proxied, and a call the lambda does not
     * expect should raise an error, as the api proxy does.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T

    @Before
    fun logToConsole() = Logger.setLogWriters(CommonWriter())

    @Test
    fun refreshedTokensAreStoredAndUnlockTheSession() = runBlocking {
        val saved = mutableListOf<String>()
        val lockManager = LockManager()
        val api = fake<garviria.AccountApi> { name, _ ->
            when (name) {
                "refreshToken" -> ApiResult.Success(AuthTokenResponseDto("access", "C-1", "refresh", 300))
                "getProductList" -> ApiResult.Success(ConsentResponseDto(listOf(ConsentItemDto(ConsentType.APP, approval = true))))
                else -> error("unexpected call $name")
            }
        }
        // Arguments are positional. The first proxy returns stored-refresh for getRefreshToken and
        // records every other call as its name plus up to four args. The second proxy fails on any
        // call.
        val case = UnlockTokenAndInitializeStoreCase(
            fake { name, args -> if (name == "getRefreshToken") "stored-refresh" else { saved += "$name:${args.take(4)}"; Unit } },
            fake { _, _ -> error("no widget refresh while a widget is placed") },
            fake { _, _ -> 1 },
            api,
            lockManager,
            ConsentsStore(api, ConsentProvider(InMemoryCacheManager())),
            fake { _, _ -> "device-1" },
        )

        // The consent answer approves APP, which yields DASHBOARD.
        assertEquals(StartDestination.DASHBOARD, case.build(Unit))
        // Only saveTokens was recorded, with the refreshed access token, refresh token, contact id
        // and expiry in that order.
        assertEquals(listOf("saveTokens:[access, refresh, C-1, 300]"), saved)
        // Both flags must hold: unlocked, and not marked as coming from sign-in.
        assertTrue(lockManager.isUnlocked && !lockManager.isFromSignIn)
    }
}
