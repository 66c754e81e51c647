package definitions

import app.di2.AppHelperDefinition
import app.di2.AppHolderDefinition
import app.di2.MessagingDefinitions
import app.di2.helpersModule
import app.di2.messagingModule
import app.integration.PlatformSecurityImpl
import app.kaktus.mobil.android.App
import app.kaktus.store.AppDatabaseHolder
import app.kaktus.store.EventChannelHolder
import app.kaktus.store.OrderingMapLoader
import app.kaktus.store.SafeRequestHandler
import app.kaktus.store.TelmeTecRepository
import app.kaktus.store.TrackingStore
import app.kaktus.store.UsageStore
import app.kaktus.store.LinkedMsisdnStore
import datastore.ExtraPersonalizationStore
import status.StatusSource
import status.StatusSourceImpl
import app.kaktus.store.OcpStatusChecker
import app.widget.WidgetRefresher
import app.data.DataRepositoryImpl
import app.data.TokenRepository
import app.integration.WidgetCountProvider
import app.kaktus.store.PushNotificationRetrier
import app.widget.usecase.AddBraleTorCase
import app.widget.usecase.GetDataForWidgetCase
import app.widget.usecase.UnlockTokenForWidgetCase
import org.koin.core.module.dsl.factoryOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import platform.TokenChecker
import widgetstate.WidgetViewStateStore
import app.integration.PlaceholderModule
import base.BaseModule
import app.integration.AppInfo
import app.platform.AppInfoSource
import org.koin.dsl.bind
import dashboard.storage.NetworkModule
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import fallback.defaults.AccountValuesProvider
import fallback.defaults.ConsentProvider
import fallback.defaults.CreditCacheProvider
import fallback.defaults.DorsalinConfigProvider
import fallback.defaults.EmptyResponseProvider
import fallback.defaults.GeneralConfigProvider
import fallback.defaults.LinkedMsisdnProvider
import fallback.defaults.LinkedMsisdnSecondaryProvider
import fallback.defaults.MasterMsisdnProvider
import fallback.defaults.MsisdnProvider
import fallback.defaults.NullOptionalProvider
import fallback.defaults.ProductOfferingsAltProvider
import fallback.defaults.ProductOfferingsAuxProvider
import fallback.defaults.ProductOfferingsBackupProvider
import fallback.defaults.ProductOfferingsExtraProvider
import fallback.defaults.ProductOfferingsLegacyProvider
import fallback.defaults.ProductOfferingsProvider
import fallback.defaults.ProductOfferingsReserveProvider
import fallback.defaults.PushNotificationsProvider
import fallback.defaults.SecurityQuestionsProvider
import fallback.defaults.TelmeTecProvider
import fallback.defaults.UsageItemCacheProvider
import fallback.defaults.UsageItemProvider
import kotlinx.datetime.Clock
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import platform.Cipher2
import store.SecurityQuestionsStore
import store.StoreContext
import tariff.tariffModuleFactory

/**
 * Application module.
 */
val AppModule = module {
    // Every listed module's definitions must be loaded for constructor injection to resolve them.
    // FeatureModule is not among them: it binds tracking and start-up classes that nothing in the
    // app asks for and that the app does not have.
    includes(
        PlatformModule,
        ServiceDefinitions,
        ProviderDefinitions,
        RepositoryDefinitions,
        CoreDefinitions,
        UseCaseDefinitions,
        GatewayDefinitions,
        DataSourceDefinitions,
        ModuleInstanceDefinition,
        NetworkModule,
        app.di2.CoreDefinitions(),
        app.di2.NetworkDefinitions(),
        MessagingDefinitions(),
        helpersModule,
        messagingModule,
        tariffModuleFactory(),
    )

    // The in-memory caches of the last server answers. Consumers ask for the concrete class;
    // messagingModule holds the fallback and empty product offerings.
    singleOf(::AccountValuesProvider)
    singleOf(::ConsentProvider)
    // The credit store asks for the credit answer's cache; the OCP status store for its own.
    single { EmptyResponseProvider<CreditResponseDto>(get()) }
    singleOf(::ProductOfferingsProvider)
    singleOf(::DorsalinConfigProvider)
    singleOf(::GeneralConfigProvider)
    singleOf(::LinkedMsisdnProvider)
    singleOf(::MasterMsisdnProvider)
    single { NullOptionalProvider<OcpStatusAllResponse>(get()) }
    singleOf(::ProductOfferingsAltProvider)
    singleOf(::PushNotificationsProvider)
    singleOf(::TelmeTecProvider)
    singleOf(::ProductOfferingsAuxProvider)
    singleOf(::ProductOfferingsExtraProvider)
    singleOf(::SecurityQuestionsProvider)
    singleOf(::ProductOfferingsReserveProvider)
    singleOf(::ProductOfferingsBackupProvider)
    singleOf(::UsageItemProvider)
    singleOf(::ProductOfferingsLegacyProvider)
    singleOf(::CreditCacheProvider)
    singleOf(::LinkedMsisdnSecondaryProvider)
    singleOf(::MsisdnProvider)
    singleOf(::UsageItemCacheProvider)

    // Repositories and stores are singletons, so every consumer shares one instance and its
    // in-memory state for the life of the Koin context. Constructor arguments are resolved from
    // the graph by type through singleOf. A class whose constructor asks for a type with no
    // matching definition fails when it is first resolved.
    single<Clock> { Clock.System }
    singleOf(::StoreContext)
    singleOf(::AppDatabaseHolder)
    singleOf(::EventChannelHolder)
    singleOf(::OrderingMapLoader)
    singleOf(::TelmeTecRepository)
    singleOf(::SecurityQuestionsStore)
    singleOf(::SafeRequestHandler)
    singleOf(::TrackingStore)
    // Usage, the linked lines and the dashboard personalisation settings, which many use cases read.
    singleOf(::UsageStore)
    singleOf(::LinkedMsisdnStore)
    singleOf(::ExtraPersonalizationStore)
    singleOf(::StatusSourceImpl) bind StatusSource::class
    singleOf(::OcpStatusChecker)
    singleOf(::WidgetRefresher)
    // What the push messaging service hands the app (token, registered number): the holder that
    // MessagingDefinitions fills from the messaging token.
    single<BaseModule> { get<PlaceholderModule>() }
}

/**
 * Definitions that need the application object itself.
 */
fun appModules(app: App): List<Module> = listOf(
    AppHelperDefinition(app),
    AppHolderDefinition(app),
    // The app's name and version as the support page and the user agent report them.
    module { single { AppInfo(app) } bind AppInfoSource::class },
    // Secret values are kept encrypted with a key of the platform keystore.
    module { single<Cipher2> { PlatformSecurityImpl(app) } },
    // The home-screen widgets: how many are placed, the states they show, the platform's widget
    // ids, and the widget use cases their refresh runs.
    module {
        single<TokenChecker> { WidgetCountProvider(app) }
        single { WidgetViewStateStore() }
        single { GlanceAppWidgetManager(app) }
        single<TokenRepository> { DataRepositoryImpl }
        singleOf(::PushNotificationRetrier)
        factoryOf(::UnlockTokenForWidgetCase)
        factoryOf(::AddBraleTorCase)
        factoryOf(::GetDataForWidgetCase)
    },
)
