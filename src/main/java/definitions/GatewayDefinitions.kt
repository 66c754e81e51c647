package definitions

import biometric.BiometricCached
import deeplink.InsertDeeplinkCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.missingpayment.domain.GetCalmeFenDataCase
import logout.LoginUserCase
import lock.LockManager

/**
 * BiometricCached and LoginUserCase are kept as shared instances; the other two are per lookup.
 */
val GatewayDefinitions = module {
    singleOf(::BiometricCached)
    singleOf(::LoginUserCase)
    singleOf(::LockManager)
    factoryOf(::GetCalmeFenDataCase)
    factoryOf(::InsertDeeplinkCase)
}
