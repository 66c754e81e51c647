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
import dashboard.storage.NetworkModule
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
    includes(
        PlatformModule,
        ServiceDefinitions,
        ProviderDefinitions,
        RepositoryDefinitions,
        CoreDefinitions,
        UseCaseDefinitions,
        GatewayDefinitions,
        DataSourceDefinitions,
        FeatureModule,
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
    singleOf(::EmptyResponseProvider)
    singleOf(::ProductOfferingsProvider)
    singleOf(::DorsalinConfigProvider)
    singleOf(::GeneralConfigProvider)
    singleOf(::LinkedMsisdnProvider)
    singleOf(::MasterMsisdnProvider)
    singleOf(::NullOptionalProvider)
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
}

/**
 * Definitions that need the application object itself.
 */
fun appModules(app: App): List<Module> = listOf(
    AppHelperDefinition(app),
    AppHolderDefinition(app),
    // Secret values are kept encrypted with a key of the platform keystore.
    module { single<Cipher2> { PlatformSecurityImpl(app) } },
)
