/*
 * Registers Koin singles for stores, repositories and session state. Most definitions reuse a
 * numbered shared factory, cast to Definition of the wanted type. bind makes the same instance
 * available under an interface as well. Only RedirectUrlMapper is a factory, so it is built again
 * on every request.
 */
package interactor

import app.kaktus.store.AccountStore
import app.kaktus.store.CreditStore
import app.kaktus.store.DeviceRegistrationRepository
import app.kaktus.store.DorsalinStoreImpl
import app.kaktus.store.GeneralConfigStore
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.MasterMsisdnStore
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.ProductsStore
import app.kaktus.store.PushNotificationRetrier
import app.kaktus.store.SupportChatSource
import app.kaktus.store.SupportChatSourceImpl
import app.kaktus.store.SyncSource
import authstore.AuthStorage
import authstore.DeviceIdStore
import authstore.DeviceIdStoreImpl
import authstore.SelectedUserStoreImpl
import authstore.ServiceStatusStore
import authstore.ServiceStatusStoreImpl
import authstore.WidgetAuthenticationStore
import authstore.WidgetAuthenticationStoreImpl
import definitions.BiometricLockDefinitions
import definitions.BrasaLorDefinitions
import definitions.DorneVikDefinitions
import definitions.ForceUpdateDefinitions
import definitions.LanguageDefinitions
import definitions.ModuleDefinitionsC
import definitions.ModuleDefinitionsD
import definitions.ModuleDefinitionsE
import definitions.ModuleDefinitionsF
import definitions.ObbeTraDefinitions
import definitions.RepositoryDefinitions2
import definitions.RoamingAndTopUpDefinitions
import definitions.ServiceDefinitions2
import definitions.SolneRaDefinitions
import di.CoreDefinitions
import inmemorycache.InMemoryCacheManager
import logout.RedirectUrlMapper
import app.navigation.menu.MenuDependencyFactory
import modules.FeatureModuleDefinitions
import rootnavigation.ServiceFactories
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import app.store.FaqFilesStore
import app.store.FaqFilesStoreImpl
import store.SupportChatFilesRepository
import store.SupportChatFilesRepositoryImpl
import org.koin.dsl.module
import android.content.Context
import app.kaktus.mobil.android.R
import org.koin.core.qualifier.named
import tools.NoAuthHttpClientHandle
import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkResolverImpl
import app.navigation.serializers.DeepLinkParser

/**
 * Stores and session state, as singles: every consumer shares one instance and its in-memory
 * data for the life of the process. Each definition points at a shared factory class whose number
 * selects what it builds.
 */
@Suppress("UNCHECKED_CAST")
val AccountInteractorModule = module {
    // The cast is unchecked, hence the @Suppress. If the numbered definition builds another type,
    // the mismatch shows only when the instance is resolved, not when the module loads.
    single(definition = BiometricLockDefinitions(1) as Definition<DeviceRegistrationRepository>)
    single(definition = BrasaLorDefinitions(1) as Definition<MasterMsisdnStore>)
    single(definition = DorneVikDefinitions(4) as Definition<InMemoryCacheManager>)
    // bind also registers SupportChatSource, so asking for either type returns the same single.
    single(definition = ForceUpdateDefinitions(1) as Definition<SupportChatSourceImpl>) bind SupportChatSource::class
    single(definition = LanguageDefinitions(1) as Definition<OcpStatusStore>)
    single(definition = ModuleDefinitionsC(0) as Definition<DeviceIdStoreImpl>) bind DeviceIdStore::class
    // Code that asks for AuthStorage receives this SelectedUserStoreImpl.
    single(definition = ModuleDefinitionsD(0) as Definition<SelectedUserStoreImpl>) bind AuthStorage::class
    single(definition = ModuleDefinitionsE(0) as Definition<ServiceStatusStoreImpl>) bind ServiceStatusStore::class
    single(definition = ModuleDefinitionsF(0) as Definition<WidgetAuthenticationStoreImpl>) bind WidgetAuthenticationStore::class
    single(definition = ObbeTraDefinitions(1) as Definition<AccountStore>)
    single(definition = RepositoryDefinitions2(1) as Definition<GeneralConfigStore>)
    single(definition = ServiceDefinitions2(1) as Definition<CreditStore>)
    single(definition = SolneRaDefinitions(1) as Definition<ProductsStore>)
    // The resolver is also found under DeepLinkParser, sharing one instance.
    single(definition = CoreDefinitions(3) as Definition<DeepLinkResolverImpl>) bind DeepLinkParser::class
    // A factory builds a new mapper for each injection, unlike the singles around it.
    factory(definition = RoamingAndTopUpDefinitions(2) as Definition<RedirectUrlMapper>)
    single(definition = MenuDependencyFactory(2) as Definition<LinkAccountRepository>)
    // DorsalinStoreImpl also serves as the app's SyncSource.
    single(definition = FeatureModuleDefinitions(3) as Definition<DorsalinStoreImpl>) bind SyncSource::class
    // The FAQ pages come from the file server named in the settings, through the client without sign-in.
    single {
        // The named("NoAuth") qualifier picks the qualified client, and the unqualified get()
        // resolves by type. The base URL string is read once, when the single is first built.
        FaqFilesStoreImpl(
            NoAuthHttpClientHandle(get(named("NoAuth"))), get(),
            get<Context>().getString(R.string.faq_files_base_url),
        )
    } bind FaqFilesStore::class
    // singleOf resolves each constructor parameter of SupportChatFilesRepositoryImpl by type.
    singleOf(::SupportChatFilesRepositoryImpl) bind SupportChatFilesRepository::class
    // One push retrier for the whole process.
    single(definition = ServiceFactories(2) as Definition<PushNotificationRetrier>)
}
