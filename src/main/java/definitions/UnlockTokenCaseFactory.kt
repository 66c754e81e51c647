package definitions

import app.domain.lock.UnlockTokenAndInitializeStoreCase
import app.kaktus.store.ConsentsStore
import authstore.AuthenticationStore
import authstore.DeviceIdProvider
import authstore.WidgetAuthenticationStore
import garviria.AccountApi
import lock.LockManager
import platform.TokenChecker

/**
 * The parameter names the Koin definition passes the dependencies under.
 */
internal fun UnlockTokenAndInitializeStoreCase(
    authenticationStore: AuthenticationStore,
    widgetAuthenticationStore: WidgetAuthenticationStore,
    tokenChecker: TokenChecker,
    accountApi: AccountApi,
    sessionProvider: LockManager,
    consentStore: ConsentsStore,
    deviceIdProvider: DeviceIdProvider,
) = UnlockTokenAndInitializeStoreCase(
    authenticationStore,
    widgetAuthenticationStore,
    tokenChecker,
    accountApi,
    sessionProvider,
    consentStore,
    deviceIdProvider,
)
