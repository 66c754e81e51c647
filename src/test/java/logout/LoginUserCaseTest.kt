/*
 * Builds a LoginUserCase from interface proxies and real stores that share one in-memory cache,
 * then runs build with a sign-in address. It checks the returned StartDestination, the recorded
 * token-store calls and the LockManager state. The account API proxy answers only the token
 * exchange and the product list call that carries the consents, so any other remote call fails the
 * test.
 */
package logout

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.kaktus.mobil.network.rest.dto.response.SecondaryTokenDto
import app.kaktus.mobil.network.rest.result.NetworkError
import app.kaktus.store.ConsentsStore
import app.kaktus.store.DeviceRegistrationRepository
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.TrackingStore
import base.BaseModule
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import consent.ConsentType
import fallback.defaults.ConsentProvider
import fallback.defaults.LinkedMsisdnProvider
import fallback.defaults.PushNotificationsProvider
import inmemorycache.InMemoryCacheManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import lock.LockManager
import navigation.StartDestination
import network.result.converter.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import pushtoken.RegisterPushTokenCase
import store.StoreContext
import java.lang.reflect.Proxy

/**
 * Sign-in: the code exchange stores both token pairs, unlocks the session, and the APP consent
 * decides where the user starts.
 */
class LoginUserCaseTest {

    /** An interface whose calls [answer] serves by method name. */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T

    /**
     * Sends Kermit log output to the console, so a failing test shows the use case's logs.
     */
    @Before
    fun logToConsole() = Logger.setLogWriters(CommonWriter())

    /**
     * Records every token-store call as the method name plus its first four arguments; JUnit's new
     * instance per test starts it empty.
     */
    private val saved = mutableListOf<String>()
    /**
     * A real LockManager, so the test can read whether sign-in unlocked it.
     */
    private val lockManager = LockManager()

    private fun newCase(consents: ApiResult<ConsentResponseDto>): LoginUserCase {
        // getAuthToken returns the main pair plus a secondary pair carrying the same C-1 value.
        // The error branch makes any other method name throw, so an unexpected request surfaces in
        // the test.
        val api = fake<garviria.AccountApi> { name, _ ->
            when (name) {
                "getAuthToken" -> ApiResult.Success(
                    AuthTokenResponseDto("access", "C-1", "refresh", 300, SecondaryTokenDto("w-access", "C-1", "w-refresh", 600)),
                )
                "getProductList" -> consents
                else -> error("unexpected call $name")
            }
        }
        // The same cache instance goes to the use case and to every provider built below.
        val cache = InMemoryCacheManager()
        // take(4) drops anything past the fourth argument, such as a continuation if a store
        // method suspends, so the recorded text stays comparable. The consent and push-token parts
        // are real classes wired to the same api proxy.
        return LoginUserCase(
            authRepository = api,
            tokenStore = fake { name, args -> saved += "$name:${args.take(4)}"; Unit },
            secondaryTokenStore = fake { name, args -> saved += "$name:${args.take(4)}"; Unit },
            sessionProvider = fake { _, _ -> "verifier" },
            lockManager = lockManager,
            inMemoryCache = cache,
            accountSync = StoreContext(),
            customerIdentifier = TrackingStore(fake { _, _ -> Unit }),
            consentRepository = ConsentsStore(api, ConsentProvider(cache)),
            faqLoader = fake { _, _ -> Unit },
            notificationTokens = fake { _, _ -> "device-1" },
            msisdnProvider = fake { _, _ -> null },
            pushTokenRegistrar = RegisterPushTokenCase(
                DeviceRegistrationRepository(
                    PushNotificationsProvider(cache),
                    api,
                    fake { _, _ -> Unit },
                    fake { _, _ -> null },
                    LinkAccountRepository(api, fake { _, _ -> null }, Json, LinkedMsisdnProvider(cache)),
                ),
                BaseModule(),
            ),
        )
    }

    /**
     * Wraps the given items as a successful consent response.
     */
    private fun consents(vararg items: ConsentItemDto) = ApiResult.Success(ConsentResponseDto(items.toList()))

    @Test
    fun grantedAppConsentStartsOnTheDashboard() = runBlocking {
        // The APP consent is approved, so the user starts on the dashboard.
        val start = newCase(consents(ConsentItemDto(ConsentType.APP, approval = true))).build(LoginUserCase.Args("app://mobile.example/?code=abc"))

        assertEquals(StartDestination.DASHBOARD, start)
        // The DTO holds access, C-1, refresh, 300, but the store receives access, refresh, C-1,
        // 300, and the main pair is saved before the secondary one.
        assertEquals(listOf("saveTokens:[access, refresh, C-1, 300]", "saveSession:[w-access, w-refresh, C-1, 600]"), saved)
        // Sign-in must both unlock the lock and mark the unlock as coming from sign-in.
        assertTrue(lockManager.isUnlocked && lockManager.isFromSignIn)
    }

    @Test
    fun missingAppConsentStartsOnboarding() = runBlocking {
        // Only an MKT consent is approved; with no APP consent the user starts onboarding.
        val start = newCase(consents(ConsentItemDto(ConsentType.MKT, approval = true))).build(LoginUserCase.Args("app://mobile.example/?code=abc"))

        assertEquals(StartDestination.ONBOARDING, start)
    }

    @Test
    fun consentsThatCannotBeLoadedStartOnTheDashboard() = runBlocking {
        // A failed consent load does not send the user to onboarding; the dashboard is the
        // fallback.
        val start = newCase(ApiResult.Failure(NetworkError.HttpError("down", 500))).build(LoginUserCase.Args("app://mobile.example/?code=abc"))

        assertEquals(StartDestination.DASHBOARD, start)
    }
}
