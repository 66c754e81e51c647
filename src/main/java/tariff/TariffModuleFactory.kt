/*
 * Koin definitions for the tariff tab, resolved by type when requested. View models and
 * StoreDataCase are built fresh on every request. UnlockTokenForWidgetCase is shared as one
 * instance per container. Child creation for stack destinations is delegated to each destination.
 */
package tariff

import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import com.arkivanov.decompose.ComponentContext
import org.koin.core.module.Module
import org.koin.dsl.module
import sms.SmsViewModel
import storedata.StoreDataCase
import template.TemplateViewModel
import app.widget.usecase.UnlockTokenForWidgetCase

internal val tariffChildFactory: (TariffTabDestination, ComponentContext) -> TariffChild =
    { destination, childContext -> destination.createChild(childContext) }

internal fun tariffModuleFactory(): Module = module {
    // region ViewModels
    factory {
        TemplateViewModel()
    }
    factory {
        // Each dependency is resolved by type from the loaded modules, so every one needs a
        // definition or resolution fails.
        SmsViewModel(
            loadPackages = get(),
            smsUiDataFlow = get(),
            navigator = get(),
            screenTracker = get(),
            priceTextFactory = get(),
            rallaTec = get(),
        )
    }
    // endregion

    single {
        // The four positional get() calls are matched by the constructor's parameter types.
        UnlockTokenForWidgetCase(get(), get(), get(), get())
    }

    factory {
        StoreDataCase(get(), get(), get())
    }
}
