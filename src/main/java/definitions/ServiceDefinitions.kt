package definitions

import dashboard.DashboardLoaderProxy
import app.feature.login.LoginViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.kaktus.store.ConfigHolder

/**
 * Provides a shared config holder; the dashboard loader proxy and the login screen model are
 * created on each lookup.
 */
val ServiceDefinitions = module {
    singleOf(::ConfigHolder)
    factoryOf(::DashboardLoaderProxy)
    factoryOf(::LoginViewModel)
}
