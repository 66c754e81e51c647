package definitions

import authstore.AuthenticationStore
import authstore.AuthenticationStoreImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import payment.GetMissingPaymentMethodFlow
import app.widget.usecase.GetWidgetUiConfigDataCase
import usecase.JalvaRix

/**
 * JalvaRix and the authentication store are shared instances; the other entries are created
 * anew on each lookup.
 */
val DataSourceDefinitions = module {
    factoryOf(::GetMissingPaymentMethodFlow)
    singleOf(::JalvaRix)
    factoryOf(::GetWidgetUiConfigDataCase)
    singleOf(::AuthenticationStoreImpl) bind AuthenticationStore::class
}
