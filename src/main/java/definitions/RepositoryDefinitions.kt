package definitions

import app.kaktus.store.MsisdnRepository
import app.editprofile.domain.GetEditProfileUiDataCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.kaktus.store.AppDatabaseHolder
import app.widget.usecase.GetWidgetUserConfigCase

/**
 * Registers the widget and profile use cases and the MSISDN repository as factories, so they hold
 * no shared state, and the database holder as a singleton.
 */
val RepositoryDefinitions = module {
    factoryOf(::GetWidgetUserConfigCase)
    singleOf(::AppDatabaseHolder)
    factoryOf(::GetEditProfileUiDataCase)
    factoryOf(::MsisdnRepository)
}
