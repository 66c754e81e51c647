/*
 * Registers biometric caching and login as shared singletons; the missing-payment data and
 * deeplink use cases are created per lookup.
 */
package definitions

import biometric.BiometricCached
import deeplink.InsertDeeplinkCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.missingpayment.domain.GetCalmeFenDataCase
import logout.LoginUserCase

val GatewayDefinitions = module {
    singleOf(::BiometricCached)
    singleOf(::LoginUserCase)
    factoryOf(::GetCalmeFenDataCase)
    factoryOf(::InsertDeeplinkCase)
}
