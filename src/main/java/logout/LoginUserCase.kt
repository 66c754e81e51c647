/*
 * Completes a PKCE login by exchanging the authorization code from the redirect URL, together with
 * the stored verifier, for tokens. It then clears the previous account data and in-memory cache
 * and saves both the primary and secondary token sets. FAQ fetching and push-token registration
 * follow on a best-effort basis. The result is the start screen, chosen from the APP consent.
 */
package logout

import store.StoreContext as AccountSync
import garviria.AccountApi
import app.kaktus.mobil.network.rest.dto.request.AuthTokenRequest
import authstore.AuthStorage
import authstore.selectedMsisdn
import authstore.AuthenticationStore
import authstore.DeviceIdProvider
import authstore.WidgetAuthenticationStore
import consent.ConsentType
import usecase.UseCase
import inmemorycache.InMemoryCacheManager
import lock.LockManager
import co.touchlab.kermit.Logger
import navigation.StartDestination
import network.result.converter.ApiResult
import cyrivex.PkceSource
import push.RegisterPushTokenCase
import app.kaktus.store.ConsentsStore
import app.store.FaqFilesStore as ServiceClient
import app.kaktus.store.TrackingStore

class LoginUserCase(
    private val authRepository: AccountApi,
    private val tokenStore: AuthenticationStore,
    private val secondaryTokenStore: WidgetAuthenticationStore,
    private val sessionProvider: PkceSource,
    private val lockManager: LockManager,
    private val inMemoryCache: InMemoryCacheManager,
    private val accountSync: AccountSync,
    private val customerIdentifier: TrackingStore,
    private val consentRepository: ConsentsStore,
    private val faqLoader: ServiceClient,
    private val notificationTokens: DeviceIdProvider,
    private val msisdnProvider: AuthStorage,
    private val pushTokenRegistrar: RegisterPushTokenCase,
) : UseCase<LoginUserCase.Args, StartDestination>() {

    data class Args(val redirectionUrl: String)

    override suspend fun build(params: Args): StartDestination {
        // The authorization code follows the first '=' of the redirection URL
        val code = params.redirectionUrl.substringAfter("=", params.redirectionUrl)
        val verifier = sessionProvider.getVerifier()
        /**
         * REDIRECT_URL is the same constant RedirectUrlMapper sends with the challenge, and the
         * device id is passed as clientID.
         */
        val request = AuthTokenRequest(
            clientID = notificationTokens.getDeviceId(),
            redirectURI = REDIRECT_URL,
            codeVerifier = verifier,
            code = code,
        )
        /**
         * A failed exchange throws here, before anything is cleared or saved, so the previous
         * session data stays untouched.
         */
        val response = when (val result = authRepository.getAuthToken(request)) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> throw result.error
        }
        accountSync.clear()

        inMemoryCache.clearAll()

        tokenStore.saveTokens(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            contactId = response.contactId,
            expiresIn = response.expiresIn,
        )

        /**
         * A missing secondary token throws IllegalStateException after the primary tokens are
         * already saved, and all later steps are skipped.
         */
        checkNotNull(response.secondaryToken) { "Secondary token not found" }.apply {
            secondaryTokenStore.saveSession(
                accessToken = accessToken,
                refreshToken = refreshToken,
                contactId = contactId,
                expiresIn = expiresIn,
            )
        }

        lockManager.update(true, true)

        /**
         * Tracking identification runs only when a selected MSISDN is stored; otherwise it is
         * skipped.
         */
        msisdnProvider.selectedMsisdn()?.let { msisdn ->
            customerIdentifier.identify(msisdn)
        }

        /**
         * FAQ and push-token failures are only logged, so they never stop the login or change its
         * result.
         */
        runCatching { faqLoader.fetch() }.onFailure { e ->
            Logger.e(e) { "FAQ fetch failed" }
        }

        runCatching { pushTokenRegistrar.registerToken() }.onFailure { e ->
            Logger.e(e) { "Registering push token failed" }
        }

        /**
         * isActivated is true when the APP consent exists and is granted, false when it is missing
         * or not granted, and null when refreshing the consents throws.
         */
        val isActivated = runCatching {
            consentRepository.refreshConsents(false).items
                .firstOrNull { it.type == ConsentType.APP }
                ?.granted ?: false
        }.getOrNull()

        // When the consents cannot be loaded the user goes to the dashboard
        val startDestination = when (isActivated) {
            true -> StartDestination.DASHBOARD
            // For example, a consent list without an APP entry yields false and sends the user to
            // onboarding.
            false -> StartDestination.ONBOARDING
            null -> StartDestination.DASHBOARD
        }

        return startDestination
    }
}
