package definitions

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import security.BiometricSource

val PlatformModule: Module = module {
    // One biometric source is shared by all consumers.
    singleOf(::BiometricSource)
}
