/*
 * Builds the Koin module that wires the app's object graph: storage, data-source providers,
 * repositories and stores, use cases, navigation implementations and screen components. One
 * storage object is created when the module is built and is returned by two definitions. Every
 * other entry uses singleOf or factoryOf, so Koin calls the constructor and fills each parameter
 * from this same container when the type is first requested. Singles keep one instance per
 * container for every consumer, while factories build a new instance on each request. The bind and
 * binds calls add lookup types, and many definitions share a group type such as DataSource,
 * Repository, UseCase, FlowUseCase or ScreenComponent.
 */
package definitions

import account.GetAccountUseCase
import aboutscreen.AboutComponent
import accountscreen.AccountComponent
import accountscreen.DefaultAccountComponent
import activationscreen.ActivationComponent
import activationscreen.DefaultActivationComponent
import addonsscreen.AddonsComponent
import addonsscreen.DefaultAddonsComponent
import app.kaktus.mobil.feature.navigation._template.TemplateNavigationImpl
import app.kaktus.mobil.feature.navigation.deeplink.DeeplinkNavigationImpl
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingNavigationImpl
import app.kaktus.mobil.feature.navigation.root.RootNavigationImpl
import app.kaktus.mobil.feature.navigation.signedin.DefaultSignedInComponent
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigation
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardNavigationImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuNavigationImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportNavigationImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffNavigationImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaNavigationImpl
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigNavigationImpl
import app.kaktus.mobil.feature.ui.deactivate.DefaultDeactivateComponent
import app.kaktus.mobil.feature.ui.roaming.DefaultRoamingComponent
import appupdatescreen.AppUpdateComponent
import appupdatescreen.DefaultAppUpdateComponent
import auth.ClearAuthTokenUseCase
import auth.GetAuthTokenUseCase
import auth.IsLoggedInUseCase
import auth.ObserveAuthStateUseCase
import auth.RefreshAuthTokenUseCase
import autotopupscreen.AutoTopUpComponent
import autotopupscreen.DefaultAutoTopUpComponent
import balancescreen.BalanceComponent
import balancescreen.DefaultBalanceComponent
import banner.GetBannersUseCase
import barringscreen.BarringComponent
import barringscreen.DefaultBarringComponent
import billingscreen.BillingComponent
import billingscreen.DefaultBillingComponent
import blockingscreen.BlockingComponent
import blockingscreen.DefaultBlockingComponent
import bonus.GetBonusesUseCase
import bonusesscreen.BonusesComponent
import bonusesscreen.DefaultBonusesComponent
import callforwardingscreen.CallForwardingComponent
import callforwardingscreen.DefaultCallForwardingComponent
import changeemailscreen.ChangeEmailComponent
import changeemailscreen.DefaultChangeEmailComponent
import changenumberscreen.ChangeNumberCallbacks
import changenumberscreen.ChangeNumberComponent
import changenumberscreen.DefaultChangeNumberComponent
import changepasswordscreen.ChangePasswordComponent
import changepasswordscreen.DefaultChangePasswordComponent
import changesimscreen.ChangeSimComponent
import changesimscreen.DefaultChangeSimComponent
import chatscreen.ChatComponent
import chatscreen.DefaultChatComponent
import component.ScreenComponent
import consents.GetConsentsUseCase
import consents.ObserveConsentsUseCase
import consents.UpdateConsentsUseCase
import consentsscreen.ConsentsCallbacks
import consentsscreen.ConsentsComponent
import consentsscreen.DefaultConsentsComponent
import contacts.GetContactsUseCase
import contactsscreen.ContactsCallbacks
import contactsscreen.ContactsComponent
import contactsscreen.DefaultContactsComponent
import credit.GetCreditUseCase
import creditdetailscreen.CreditDetailComponent
import creditdetailscreen.DefaultCreditDetailComponent
import creditscreen.CreditCallbacks
import creditscreen.CreditComponent
import creditscreen.DefaultCreditComponent
import customer.GetCustomerUseCase
import customer.ObserveCustomerUseCase
import customer.RefreshCustomerUseCase
import dashboard.GetDashboardItemsUseCase
import dashboard.GetDashboardUseCase
import dashboard.ObserveDashboardItemsUseCase
import dashboard.ObserveDashboardUseCase
import dashboard.RefreshDashboardUseCase
import dashboard.ReorderDashboardUseCase
import dashboardnavigation.DashboardNavigation
import data.CachingDataSource
import data.DataSource
import data.Repository
import dataroamingscreen.DataRoamingCallbacks
import dataroamingscreen.DataRoamingComponent
import dataroamingscreen.DefaultDataRoamingComponent
import vellerex.DeactivateComponent
import deeplinknavigation.DeeplinkNavigation
import deliveryaddressscreen.DefaultDeliveryAddressComponent
import deliveryaddressscreen.DeliveryAddressComponent
import device.GetDeviceUseCase
import device.ObserveDeviceUseCase
import device.ObserveDevicesUseCase
import device.RegisterDeviceUseCase
import devicesscreen.DefaultDevicesComponent
import devicesscreen.DevicesComponent
import documentsscreen.DefaultDocumentsComponent
import documentsscreen.DocumentsComponent
import domain.FlowUseCase
import domain.UseCase
import esim.GetEsimUseCase
import esim.ObserveEsimUseCase
import esimscreen.DefaultEsimComponent
import esimscreen.EsimComponent
import faqscreen.DefaultFaqComponent
import faqscreen.FaqComponent
import feedback.GetFeedbackUseCase
import feedback.SendFeedbackUseCase
import feedbackscreen.DefaultFeedbackComponent
import feedbackscreen.FeedbackComponent
import historyscreen.DefaultHistoryComponent
import historyscreen.HistoryComponent
import invoice.GetInvoicesUseCase
import invoice.ObserveInvoicesUseCase
import invoicesscreen.DefaultInvoicesComponent
import invoicesscreen.InvoicesComponent
import keyvalue.KeyValueStorage
import language.GetLanguageUseCase
import languagescreen.DefaultLanguageComponent
import languagescreen.LanguageComponent
import login.LoginUseCase
import login.ObserveLoginStateUseCase
import loginscreen.DefaultLoginComponent
import loginscreen.LoginComponent
import logout.ClearSessionUseCase
import logout.LogoutUseCase
import logoutscreen.DefaultLogoutComponent
import logoutscreen.LogoutComponent
import maintenancescreen.DefaultMaintenanceComponent
import maintenancescreen.MaintenanceComponent
import menunavigation.MenuNavigation
import msisdn.GetLinkedMsisdnsUseCase
import msisdn.GetMsisdnUseCase
import msisdn.ObserveMsisdnUseCase
import msisdn.SwitchMsisdnUseCase
import msisdnscreen.DefaultMsisdnComponent
import msisdnscreen.MsisdnCallbacks
import msisdnscreen.MsisdnComponent
import notification.GetNotificationsUseCase
import notification.MarkNotificationReadUseCase
import notificationsscreen.DefaultNotificationsComponent
import notificationsscreen.NotificationsComponent
import numberportingscreen.DefaultNumberPortingComponent
import numberportingscreen.NumberPortingCallbacks
import numberportingscreen.NumberPortingComponent
import onboardingnavigation.OnboardingComponent
import onboardingnavigation.OnboardingNavigation
import order.CancelOrderUseCase
import order.CreateOrderUseCase
import order.GetOrdersUseCase
import order.ObserveOrdersUseCase
import ordersscreen.DefaultOrdersComponent
import ordersscreen.OrdersCallbacks
import ordersscreen.OrdersComponent
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import password.ChangePasswordUseCase
import password.ObservePasswordPolicyUseCase
import passwordscreen.DefaultPasswordComponent
import passwordscreen.PasswordComponent
import payment.ObservePaymentsUseCase
import paymentsscreen.DefaultPaymentsComponent
import paymentsscreen.PaymentsComponent
import pin.CheckPinUseCase
import pin.ResetPinUseCase
import pin.SetPinUseCase
import pinscreen.DefaultPinComponent
import pinscreen.PinComponent
import porting.GetPortingUseCase
import porting.ObservePortingUseCase
import product.GetProductsUseCase
import product.ObserveProductsUseCase
import profile.DeleteProfileUseCase
import profile.GetProfileUseCase
import profile.UpdateProfileUseCase
import profilescreen.DefaultProfileComponent
import profilescreen.ProfileCallbacks
import profilescreen.ProfileComponent
import fallback.defaults.AccountValuesProvider
import fallback.defaults.ConsentProvider
import fallback.defaults.CreditCacheProvider
import fallback.defaults.EmptyResponseProvider
import fallback.defaults.DorsalinConfigProvider
import fallback.defaults.GeneralConfigProvider
import fallback.defaults.LinkedMsisdnProvider
import fallback.defaults.LinkedMsisdnSecondaryProvider
import fallback.defaults.MasterMsisdnProvider
import fallback.defaults.MsisdnProvider
import fallback.defaults.NullOptionalProvider
import fallback.defaults.ProductOfferingsAltProvider
import fallback.defaults.ProductOfferingsAuxProvider
import fallback.defaults.ProductOfferingsBackupProvider
import fallback.defaults.ProductOfferingsEmptyProvider
import fallback.defaults.ProductOfferingsExtraProvider
import fallback.defaults.ProductOfferingsFallbackProvider
import fallback.defaults.ProductOfferingsLegacyProvider
import fallback.defaults.ProductOfferingsProvider
import fallback.defaults.ProductOfferingsReserveProvider
import fallback.defaults.PushNotificationsProvider
import fallback.defaults.TelmeTecProvider
import fallback.defaults.SecurityQuestionsProvider
import fallback.defaults.UsageItemCacheProvider
import fallback.defaults.UsageItemProvider
import push.GetPushTokenUseCase
import push.HandlePushMessageUseCase
import push.ObservePushMessagesUseCase
import push.RegisterPushTokenUseCase
import rating.GetRatingUseCase
import rating.SendRatingUseCase
import rating.SkipRatingUseCase
import referral.GetReferralUseCase
import repositories.AccountRepository
import app.kaktus.store.AppDatabaseHolder
import repositories.ChargeLogRepository
import repositories.ConfigRepository
import app.kaktus.store.ConsentsStore
import app.kaktus.store.CreditStore
import repositories.CreditStoreImpl
import app.kaktus.store.DeviceRegistrationRepository
import repositories.DeviceRegistrationRepositoryImpl
import app.kaktus.store.EventChannelHolder
import repositories.ExponeaRepository
import repositories.GeneralConfigRepository
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.LinkedMsisdnStore
import repositories.LinkedMsisdnStoreImpl
import repositories.MasterMsisdnRepository
import repositories.MsisdnHolder
import repositories.OcpStatusRepository
import app.kaktus.store.OrderingMapLoader
import repositories.OrderingRepository
import repositories.ProductsRepository
import repositories.PushNotificationsRepository
import repositories.RewardsProductsRepository
import repositories.RoamingAlertScheduler
import repositories.RoamingLimitChecker
import app.kaktus.store.TelmeTecRepository
import app.kaktus.store.SafeRequestHandler
import repositories.SecurityQuestionsRepository
import repositories.SupportChatRepository
import repositories.SyncRepository
import app.kaktus.store.TrackingStore
import repositories.UsageRepository
import reward.GetRewardsUseCase
import rewardsscreen.DefaultRewardsComponent
import rewardsscreen.RewardsComponent
import roaming.GetRoamingUseCase
import roamingscreen.RoamingCallbacks
import roamingscreen.RoamingComponent
import rootnavigation.DefaultRootComponent
import rootnavigation.RootComponent
import rootnavigation.RootNavigation
import security.AnswerSecurityQuestionUseCase
import security.GetSecurityQuestionsUseCase
import securityscreen.DefaultSecurityComponent
import securityscreen.SecurityComponent
import service.GetServicesUseCase
import service.ObserveServicesUseCase
import service.ToggleServiceUseCase
import servicesscreen.DefaultServicesComponent
import servicesscreen.ServicesComponent
import session.GetSessionUseCase
import settings.GetSettingsUseCase
import settings.ObserveSettingsUseCase
import settings.UpdateSettingsUseCase
import settingsscreen.DefaultSettingsComponent
import settingsscreen.SettingsComponent
import signedinnavigation.SignedInComponent
import sim.GetSimUseCase
import simscreen.DefaultSimComponent
import simscreen.SimComponent
import splashscreen.DefaultSplashComponent
import splashscreen.SplashComponent
import storage.AppStorage
import subscription.CancelSubscriptionUseCase
import subscription.GetSubscriptionUseCase
import subscription.ObserveSubscriptionUseCase
import subscriptionscreen.DefaultSubscriptionComponent
import subscriptionscreen.SubscriptionComponent
import support.GetSupportContactsUseCase
import support.ObserveSupportChatUseCase
import supportchatscreen.DefaultSupportChatComponent
import supportchatscreen.SupportChatCallbacks
import supportchatscreen.SupportChatComponent
import supportnavigation.SupportNavigation
import tariff.GetTariffUseCase
import tariff.ObserveTariffUseCase
import tariffchangescreen.DefaultTariffChangeComponent
import tariffchangescreen.TariffChangeComponent
import tariffdetailscreen.DefaultTariffDetailComponent
import tariffdetailscreen.TariffDetailCallbacks
import tariffdetailscreen.TariffDetailComponent
import tariffnavigation.TariffNavigation
import templatenavigation.TemplateComponent
import templatenavigation.TemplateNavigation
import terms.AcceptTermsUseCase
import terms.GetTermsUseCase
import termsscreen.DefaultTermsComponent
import termsscreen.TermsComponent
import tokens.TokenStorage
import topup.GetTopUpBonusesUseCase
import topup.GetTopUpHistoryUseCase
import topup.GetTopUpOptionsUseCase
import topup.ObserveTopUpBonusesUseCase
import topup.ObserveTopUpUseCase
import topup.TopUpUseCase
import topupbonusscreen.DefaultJalroRioComponent
import topupbonusscreen.JalroRioCallbacks
import topupbonusscreen.JalroRioComponent
import topupbonusesnavigation.CalsaNiaNavigation
import topupscreen.DefaultTopUpComponent
import topupscreen.TopUpCallbacks
import topupscreen.TopUpComponent
import tracking.TrackEventUseCase
import tracking.TrackScreenUseCase
import transferscreen.DefaultTransferComponent
import transferscreen.TransferComponent
import update.CheckAppUpdateUseCase
import usage.GetUsageUseCase
import usagescreen.DefaultUsageComponent
import usagescreen.UsageCallbacks
import usagescreen.UsageComponent
import user.GetUserUseCase
import user.ObserveUserPreferencesUseCase
import user.ObserveUserUseCase
import user.UpdateUserUseCase
import voucher.ObserveVouchersUseCase
import voucher.RedeemVoucherUseCase
import voucherscreen.DefaultVoucherComponent
import voucherscreen.VoucherComponent
import webviewscreen.DefaultWebViewComponent
import webviewscreen.WebViewCallbacks
import webviewscreen.WebViewComponent
import welcomescreen.DefaultWelcomeComponent
import welcomescreen.WelcomeComponent
import widget.CancelWidgetUpdateUseCase
import widget.DeleteWidgetConfigUseCase
import widget.GetWidgetConfigUseCase
import widget.GetWidgetDataUseCase
import widget.GetWidgetIdsUseCase
import widget.GetWidgetItemsUseCase
import widget.RefreshWidgetUseCase
import widget.SaveWidgetConfigUseCase
import widget.ScheduleWidgetUpdateUseCase
import widget.UpdateWidgetUseCase
import widgetconfignavigation.WidgetConfigComponent
import widgetconfignavigation.WidgetConfigNavigation

/**
 * Application module.
 */
val AppModule = module {
    // One storage instance serves both storage definitions.
    val appStorage = AppStorage()
    // AppStorage is built eagerly, as soon as the module value is created, not on first lookup
    // like the singleOf entries below, and its constructor takes nothing from the container. The
    // lambda returns that captured object, so every KeyValueStorage request gets this exact
    // instance. AppStorage must implement KeyValueStorage for the lambda's result to type-check.
    single<KeyValueStorage> { appStorage } bind KeyValueStorage::class
    // Returns the same captured object as the KeyValueStorage definition, so both interfaces reach
    // one instance and share its state. Building a new AppStorage in either lambda would split
    // them into two independent objects. AppStorage must also implement TokenStorage for this to
    // compile.
    single<TokenStorage> { appStorage } bind TokenStorage::class

    // Each provider is a single built on first request, with constructor parameters resolved from
    // this module. Bind registers it under its own class and also under DataSource, so a caller
    // can ask for one provider by concrete type or gather every DataSource-bound provider with
    // Koin's getAll. A plain request for DataSource alone does not name a particular provider,
    // because many definitions share that lookup type.
    singleOf(::AccountValuesProvider) bind DataSource::class
    // Like the other providers, this instance lasts as long as the Koin container, so any state it
    // keeps is shared by every consumer until the container is stopped.
    singleOf(::ConsentProvider) bind DataSource::class
    singleOf(::EmptyResponseProvider) bind DataSource::class
    // Several product offering providers are declared as separate classes. Each is its own single
    // with its own state, and every one joins the same DataSource group.
    singleOf(::ProductOfferingsProvider) bind DataSource::class
    singleOf(::DorsalinConfigProvider) bind DataSource::class
    // The position of a definition in this block does not control when it is built. Singles are
    // created lazily, so a provider may depend on anything declared later in the module.
    singleOf(::ProductOfferingsFallbackProvider) bind DataSource::class
    singleOf(::GeneralConfigProvider) bind DataSource::class
    singleOf(::LinkedMsisdnProvider) bind DataSource::class
    singleOf(::MasterMsisdnProvider) bind DataSource::class
    // The name does not make this entry special. It is registered the same way as its neighbours:
    // a single under its own class plus DataSource.
    singleOf(::NullOptionalProvider) bind DataSource::class
    singleOf(::ProductOfferingsAltProvider) bind DataSource::class
    singleOf(::PushNotificationsProvider) bind DataSource::class
    singleOf(::ProductOfferingsEmptyProvider) bind DataSource::class
    // Bound under DataSource like the others. Koin resolves a constructor parameter of this exact
    // class to this single, and to nothing else.
    singleOf(::TelmeTecProvider) bind DataSource::class
    singleOf(::ProductOfferingsAuxProvider) bind DataSource::class
    singleOf(::ProductOfferingsExtraProvider) bind DataSource::class
    singleOf(::SecurityQuestionsProvider) bind DataSource::class
    // Adding another provider means repeating this pattern. It must be a class whose constructor
    // parameters all have definitions here, or Koin throws when it first tries to build the
    // instance.
    singleOf(::ProductOfferingsReserveProvider) bind DataSource::class
    singleOf(::ProductOfferingsBackupProvider) bind DataSource::class
    singleOf(::UsageItemProvider) bind DataSource::class
    singleOf(::ProductOfferingsLegacyProvider) bind DataSource::class
    // This provider is bound to CachingDataSource, not DataSource. Koin matches lookup types by
    // the exact class listed in bind, so it is found through CachingDataSource and stays out of
    // the DataSource group the other providers share.
    singleOf(::CreditCacheProvider) bind CachingDataSource::class
    // This is a separate class from LinkedMsisdnProvider above, so each gets its own single
    // instance and state even though both sit in the DataSource group.
    singleOf(::LinkedMsisdnSecondaryProvider) bind DataSource::class
    singleOf(::MsisdnProvider) bind DataSource::class
    // Like CreditCacheProvider, this provider is reachable through CachingDataSource rather than
    // DataSource. The CachingDataSource group therefore holds exactly these two entries in this
    // module.
    singleOf(::UsageItemCacheProvider) bind CachingDataSource::class

    // Repositories are singles, so every use case or component that takes one as a constructor
    // parameter shares the same instance and anything it caches. Entries bound to Repository can
    // also be gathered as a group. Entries with no bind can be reached only by their own class.
    singleOf(::AccountRepository) bind Repository::class
    // Registered with no secondary type, so only a parameter declared as AppDatabaseHolder itself
    // resolves to it. There is one holder per container, shared by everything that injects it.
    singleOf(::AppDatabaseHolder)
    singleOf(::ChargeLogRepository) bind Repository::class
    singleOf(::ConfigRepository) bind Repository::class
    // ConsentsStore is registered by its own class only. Every consumer of consents that injects
    // it shares this one instance.
    singleOf(::ConsentsStore)
    // The implementation is bound to the CreditStore interface, so a constructor asking for
    // CreditStore receives this single. A request for CreditStoreImpl by class returns the same
    // object, because both lookups point at one definition.
    singleOf(::CreditStoreImpl) bind CreditStore::class
    // Constructors declare DeviceRegistrationRepository and receive this implementation. Swapping
    // the implementation means changing only this line, provided the new class's parameters are
    // resolvable here.
    singleOf(::DeviceRegistrationRepositoryImpl) bind DeviceRegistrationRepository::class
    // There is one holder per container. Every producer and consumer that injects
    // EventChannelHolder reaches the same object, and nothing else here connects them.
    singleOf(::EventChannelHolder)
    singleOf(::ExponeaRepository) bind Repository::class
    singleOf(::GeneralConfigRepository) bind Repository::class
    // Bound to Repository for grouping. Classes that want it directly must ask for
    // LinkAccountRepository by its class.
    singleOf(::LinkAccountRepository) bind Repository::class
    // Consumers ask for the LinkedMsisdnStore interface and get this single implementation. Any
    // state it holds about linked numbers is shared by every one of them.
    singleOf(::LinkedMsisdnStoreImpl) bind LinkedMsisdnStore::class
    singleOf(::MasterMsisdnRepository) bind Repository::class
    // This holder is a single, so every class that injects MsisdnHolder reads and writes the same
    // instance and any value it stores.
    singleOf(::MsisdnHolder)
    singleOf(::OcpStatusRepository) bind Repository::class
    singleOf(::OrderingRepository) bind Repository::class
    // Registered only under its own class. Being a single, any loading it does happens once per
    // container, on the first request.
    singleOf(::OrderingMapLoader)
    singleOf(::ProductsRepository) bind Repository::class
    singleOf(::PushNotificationsRepository) bind Repository::class
    singleOf(::RewardsProductsRepository) bind Repository::class
    // The scheduler and the limit checker below are singles without a bind. Each has one instance
    // for the whole container, and constructors must declare them by their concrete class.
    singleOf(::RoamingAlertScheduler)
    singleOf(::RoamingLimitChecker)
    singleOf(::TelmeTecRepository) bind Repository::class
    // Shared by every class that injects SafeRequestHandler. Any state it keeps therefore applies
    // across all of those callers.
    singleOf(::SafeRequestHandler)
    singleOf(::SecurityQuestionsRepository) bind Repository::class
    singleOf(::SupportChatRepository) bind Repository::class
    singleOf(::SyncRepository) bind Repository::class
    // TrackingStore is one instance per container, so every tracking call that injects it goes
    // through the same object.
    singleOf(::TrackingStore)
    singleOf(::UsageRepository) bind Repository::class

    // These use cases are singles, unlike the factory use cases further down. Each has one
    // instance for the container's life, and any field it keeps is shared by all callers. Changing
    // one to factoryOf would give each consumer its own instance.
    singleOf(::GetDashboardUseCase) bind UseCase::class
    // Bound to FlowUseCase rather than UseCase, so it joins a different group when use cases are
    // collected by type.
    singleOf(::ObserveDashboardUseCase) bind FlowUseCase::class
    // The Get and Observe products use cases are separate singles, each with its own instance.
    // Both resolve their constructor parameters from the single repositories above.
    singleOf(::GetProductsUseCase) bind UseCase::class
    singleOf(::ObserveProductsUseCase) bind FlowUseCase::class
    singleOf(::GetTopUpOptionsUseCase) bind UseCase::class
    singleOf(::GetUserUseCase) bind UseCase::class
    singleOf(::ObserveUserUseCase) bind FlowUseCase::class
    // This is the last single use case. GetWidgetDataUseCase keeps one shared instance, while the
    // other widget use cases below are factories.
    singleOf(::GetWidgetDataUseCase) bind UseCase::class

    // Navigation implementations are singles bound to their interfaces. Every component that
    // injects TemplateNavigation, for example, shares one object and any state it holds.
    singleOf(::TemplateNavigationImpl) bind TemplateNavigation::class
    singleOf(::DeeplinkNavigationImpl) bind DeeplinkNavigation::class
    singleOf(::OnboardingNavigationImpl) bind OnboardingNavigation::class
    // Every holder of RootNavigation receives this one RootNavigationImpl. Its constructor
    // parameters must resolve from this module when the first consumer is built.
    singleOf(::RootNavigationImpl) bind RootNavigation::class
    // This is one shared SignedInNavigation per container. The tab navigations declared after it
    // are separate singles, each bound to its own interface.
    singleOf(::SignedInNavigationImpl) bind SignedInNavigation::class
    singleOf(::DashboardNavigationImpl) bind DashboardNavigation::class
    singleOf(::MenuNavigationImpl) bind MenuNavigation::class
    singleOf(::SupportNavigationImpl) bind SupportNavigation::class
    singleOf(::TariffNavigationImpl) bind TariffNavigation::class
    // CalsaNiaNavigationImpl is bound to CalsaNiaNavigation. A constructor that declares the
    // interface receives this single.
    singleOf(::CalsaNiaNavigationImpl) bind CalsaNiaNavigation::class
    // WidgetConfigNavigation is a single like the rest, so all widget configuration components
    // share this instance.
    singleOf(::WidgetConfigNavigationImpl) bind WidgetConfigNavigation::class

    // Factory definitions build a new use case on every request. Two components asking for
    // GetAccountUseCase get separate objects, but the single repositories those objects depend on
    // are still shared.
    factoryOf(::GetAccountUseCase) bind UseCase::class
    factoryOf(::GetAuthTokenUseCase) bind UseCase::class
    // A new IsLoggedInUseCase is built each time. Any answer it gives comes from the shared
    // dependencies it injects, not from state carried between instances.
    factoryOf(::IsLoggedInUseCase) bind UseCase::class
    // This is the first factory bound to FlowUseCase. Flow-returning and plain use cases are split
    // across the two lookup types throughout this block.
    factoryOf(::ObserveAuthStateUseCase) bind FlowUseCase::class
    factoryOf(::RefreshAuthTokenUseCase) bind UseCase::class
    // Clearing and refreshing the auth token are separate factory use cases, so each consumer gets
    // fresh instances backed by the same shared dependencies.
    factoryOf(::ClearAuthTokenUseCase) bind UseCase::class
    factoryOf(::GetBannersUseCase) bind UseCase::class
    factoryOf(::GetBonusesUseCase) bind UseCase::class
    factoryOf(::GetConsentsUseCase) bind UseCase::class
    factoryOf(::ObserveConsentsUseCase) bind FlowUseCase::class
    factoryOf(::UpdateConsentsUseCase) bind UseCase::class
    factoryOf(::GetContactsUseCase) bind UseCase::class
    factoryOf(::GetCreditUseCase) bind UseCase::class
    factoryOf(::GetCustomerUseCase) bind UseCase::class
    factoryOf(::RefreshCustomerUseCase) bind UseCase::class
    factoryOf(::ObserveCustomerUseCase) bind FlowUseCase::class
    factoryOf(::ObserveDashboardItemsUseCase) bind FlowUseCase::class
    factoryOf(::GetDashboardItemsUseCase) bind UseCase::class
    factoryOf(::RefreshDashboardUseCase) bind UseCase::class
    // Reordering and refreshing the dashboard run through factories here, while
    // GetDashboardUseCase and ObserveDashboardUseCase are singles above.
    factoryOf(::ReorderDashboardUseCase) bind UseCase::class
    factoryOf(::ObserveDeviceUseCase) bind FlowUseCase::class
    factoryOf(::GetDeviceUseCase) bind UseCase::class
    factoryOf(::ObserveDevicesUseCase) bind FlowUseCase::class
    factoryOf(::RegisterDeviceUseCase) bind UseCase::class
    factoryOf(::GetEsimUseCase) bind UseCase::class
    factoryOf(::ObserveEsimUseCase) bind FlowUseCase::class
    factoryOf(::GetFeedbackUseCase) bind UseCase::class
    factoryOf(::SendFeedbackUseCase) bind UseCase::class
    factoryOf(::ObserveInvoicesUseCase) bind FlowUseCase::class
    factoryOf(::GetInvoicesUseCase) bind UseCase::class
    factoryOf(::GetLanguageUseCase) bind UseCase::class
    // Each login screen or flow that asks for LoginUseCase gets its own instance, while
    // ObserveLoginStateUseCase below is a separate factory.
    factoryOf(::LoginUseCase) bind UseCase::class
    factoryOf(::ObserveLoginStateUseCase) bind FlowUseCase::class
    // LogoutUseCase and ClearSessionUseCase are two independent factories. Each request for either
    // builds a fresh object.
    factoryOf(::LogoutUseCase) bind UseCase::class
    factoryOf(::ClearSessionUseCase) bind UseCase::class
    factoryOf(::GetMsisdnUseCase) bind UseCase::class
    factoryOf(::GetLinkedMsisdnsUseCase) bind UseCase::class
    // Switching numbers is a factory use case, so nothing switched is kept in the use case itself
    // between requests. Shared state lives in whatever single it injects.
    factoryOf(::SwitchMsisdnUseCase) bind UseCase::class
    factoryOf(::ObserveMsisdnUseCase) bind FlowUseCase::class
    factoryOf(::GetNotificationsUseCase) bind UseCase::class
    factoryOf(::MarkNotificationReadUseCase) bind UseCase::class
    factoryOf(::CreateOrderUseCase) bind UseCase::class
    factoryOf(::GetOrdersUseCase) bind UseCase::class
    factoryOf(::ObserveOrdersUseCase) bind FlowUseCase::class
    factoryOf(::CancelOrderUseCase) bind UseCase::class
    factoryOf(::ChangePasswordUseCase) bind UseCase::class
    factoryOf(::ObservePasswordPolicyUseCase) bind FlowUseCase::class
    factoryOf(::ObservePaymentsUseCase) bind FlowUseCase::class
    // The three PIN use cases are separate factories. Each request for one of them builds a new
    // object.
    factoryOf(::CheckPinUseCase) bind UseCase::class
    factoryOf(::SetPinUseCase) bind UseCase::class
    factoryOf(::ResetPinUseCase) bind UseCase::class
    factoryOf(::GetPortingUseCase) bind UseCase::class
    factoryOf(::ObservePortingUseCase) bind FlowUseCase::class
    factoryOf(::GetProfileUseCase) bind UseCase::class
    factoryOf(::UpdateProfileUseCase) bind UseCase::class
    factoryOf(::DeleteProfileUseCase) bind UseCase::class
    factoryOf(::GetPushTokenUseCase) bind UseCase::class
    factoryOf(::RegisterPushTokenUseCase) bind UseCase::class
    // Observing and handling push messages are separate factories. A consumer of each gets its own
    // instance.
    factoryOf(::ObservePushMessagesUseCase) bind FlowUseCase::class
    factoryOf(::HandlePushMessageUseCase) bind UseCase::class
    factoryOf(::GetRatingUseCase) bind UseCase::class
    factoryOf(::SendRatingUseCase) bind UseCase::class
    factoryOf(::SkipRatingUseCase) bind UseCase::class
    factoryOf(::GetReferralUseCase) bind UseCase::class
    factoryOf(::GetRewardsUseCase) bind UseCase::class
    factoryOf(::GetRoamingUseCase) bind UseCase::class
    factoryOf(::GetSecurityQuestionsUseCase) bind UseCase::class
    factoryOf(::AnswerSecurityQuestionUseCase) bind UseCase::class
    factoryOf(::GetServicesUseCase) bind UseCase::class
    factoryOf(::ObserveServicesUseCase) bind FlowUseCase::class
    factoryOf(::ToggleServiceUseCase) bind UseCase::class
    factoryOf(::GetSessionUseCase) bind UseCase::class
    factoryOf(::GetSettingsUseCase) bind UseCase::class
    factoryOf(::ObserveSettingsUseCase) bind FlowUseCase::class
    factoryOf(::UpdateSettingsUseCase) bind UseCase::class
    factoryOf(::GetSimUseCase) bind UseCase::class
    factoryOf(::GetSubscriptionUseCase) bind UseCase::class
    factoryOf(::ObserveSubscriptionUseCase) bind FlowUseCase::class
    factoryOf(::CancelSubscriptionUseCase) bind UseCase::class
    factoryOf(::GetSupportContactsUseCase) bind UseCase::class
    factoryOf(::ObserveSupportChatUseCase) bind FlowUseCase::class
    factoryOf(::GetTariffUseCase) bind UseCase::class
    factoryOf(::ObserveTariffUseCase) bind FlowUseCase::class
    factoryOf(::GetTermsUseCase) bind UseCase::class
    factoryOf(::AcceptTermsUseCase) bind UseCase::class
    // TopUpUseCase is bound to UseCase. ObserveTopUpUseCase, the next entry, is bound to
    // FlowUseCase.
    factoryOf(::TopUpUseCase) bind UseCase::class
    factoryOf(::ObserveTopUpUseCase) bind FlowUseCase::class
    factoryOf(::GetTopUpHistoryUseCase) bind UseCase::class
    factoryOf(::ObserveTopUpBonusesUseCase) bind FlowUseCase::class
    factoryOf(::GetTopUpBonusesUseCase) bind UseCase::class
    factoryOf(::TrackEventUseCase) bind UseCase::class
    factoryOf(::TrackScreenUseCase) bind UseCase::class
    factoryOf(::CheckAppUpdateUseCase) bind UseCase::class
    factoryOf(::GetUsageUseCase) bind UseCase::class
    factoryOf(::ObserveUserPreferencesUseCase) bind FlowUseCase::class
    factoryOf(::UpdateUserUseCase) bind UseCase::class
    factoryOf(::RedeemVoucherUseCase) bind UseCase::class
    factoryOf(::ObserveVouchersUseCase) bind FlowUseCase::class
    // The widget configuration use cases are all factories. Only GetWidgetDataUseCase among the
    // widget use cases is a single.
    factoryOf(::GetWidgetConfigUseCase) bind UseCase::class
    factoryOf(::SaveWidgetConfigUseCase) bind UseCase::class
    factoryOf(::RefreshWidgetUseCase) bind UseCase::class
    factoryOf(::GetWidgetItemsUseCase) bind UseCase::class
    factoryOf(::UpdateWidgetUseCase) bind UseCase::class
    factoryOf(::DeleteWidgetConfigUseCase) bind UseCase::class
    factoryOf(::GetWidgetIdsUseCase) bind UseCase::class
    factoryOf(::ScheduleWidgetUpdateUseCase) bind UseCase::class
    // This is the last use case definition. It is bound to UseCase like the other widget
    // factories.
    factoryOf(::CancelWidgetUpdateUseCase) bind UseCase::class

    // Screen components are factories, so each request builds a fresh component with its own state
    // and two screens of the same kind never share an instance. TemplateComponent is registered
    // under its own class and ScreenComponent only.
    factoryOf(::TemplateComponent) bind ScreenComponent::class
    factoryOf(::OnboardingComponent) bind ScreenComponent::class
    // Binds registers one factory under several lookup types. Every lookup still builds a new
    // object, so a RootComponent and a ScreenComponent taken in two separate requests are two
    // different instances.
    factoryOf(::DefaultRootComponent) binds arrayOf(ScreenComponent::class, RootComponent::class)
    // DefaultSignedInComponent is reachable as SignedInComponent or ScreenComponent. Its
    // navigation parameters resolve to the shared singles above.
    factoryOf(::DefaultSignedInComponent) binds arrayOf(ScreenComponent::class, SignedInComponent::class)
    factoryOf(::WidgetConfigComponent) bind ScreenComponent::class
    // AboutComponent has no bind. It is absent from the ScreenComponent group, and only a request
    // for AboutComponent itself reaches this factory.
    factoryOf(::AboutComponent)
    // Most screens follow this pattern: a Default class bound to ScreenComponent and to its own
    // component interface.
    factoryOf(::DefaultAccountComponent) binds arrayOf(ScreenComponent::class, AccountComponent::class)
    factoryOf(::DefaultActivationComponent) binds arrayOf(ScreenComponent::class, ActivationComponent::class)
    factoryOf(::DefaultAddonsComponent) binds arrayOf(ScreenComponent::class, AddonsComponent::class)
    factoryOf(::DefaultAppUpdateComponent) binds arrayOf(ScreenComponent::class, AppUpdateComponent::class)
    factoryOf(::DefaultAutoTopUpComponent) binds arrayOf(ScreenComponent::class, AutoTopUpComponent::class)
    factoryOf(::DefaultBalanceComponent) binds arrayOf(ScreenComponent::class, BalanceComponent::class)
    factoryOf(::DefaultBarringComponent) binds arrayOf(ScreenComponent::class, BarringComponent::class)
    factoryOf(::DefaultBillingComponent) binds arrayOf(ScreenComponent::class, BillingComponent::class)
    factoryOf(::DefaultBlockingComponent) binds arrayOf(ScreenComponent::class, BlockingComponent::class)
    factoryOf(::DefaultBonusesComponent) binds arrayOf(ScreenComponent::class, BonusesComponent::class)
    factoryOf(::DefaultCallForwardingComponent) binds arrayOf(ScreenComponent::class, CallForwardingComponent::class)
    factoryOf(::DefaultChangeEmailComponent) binds arrayOf(ScreenComponent::class, ChangeEmailComponent::class)
    // This factory is also bound to ChangeNumberCallbacks. A request for ChangeNumberCallbacks
    // builds a new DefaultChangeNumberComponent and does not return one already on screen.
    factoryOf(::DefaultChangeNumberComponent) binds arrayOf(
        ScreenComponent::class,
        ChangeNumberComponent::class,
        ChangeNumberCallbacks::class
    )
    factoryOf(::DefaultChangePasswordComponent) binds arrayOf(ScreenComponent::class, ChangePasswordComponent::class)
    factoryOf(::DefaultChangeSimComponent) binds arrayOf(ScreenComponent::class, ChangeSimComponent::class)
    factoryOf(::DefaultChatComponent) binds arrayOf(ScreenComponent::class, ChatComponent::class)
    // ConsentsCallbacks requested from the container come from a fresh DefaultConsentsComponent,
    // separate from any instance taken through ConsentsComponent.
    factoryOf(::DefaultConsentsComponent) binds arrayOf(
        ScreenComponent::class,
        ConsentsComponent::class,
        ConsentsCallbacks::class
    )
    // This is the same three-way binding as the other callback screens. One factory serves
    // ContactsComponent, ContactsCallbacks and ScreenComponent, with a new instance per lookup.
    factoryOf(::DefaultContactsComponent) binds arrayOf(
        ScreenComponent::class,
        ContactsComponent::class,
        ContactsCallbacks::class
    )
    // The credit screen is bound three ways. CreditDetailComponent on the next definition has no
    // callbacks binding.
    factoryOf(::DefaultCreditComponent) binds arrayOf(
        ScreenComponent::class,
        CreditComponent::class,
        CreditCallbacks::class
    )
    factoryOf(::DefaultCreditDetailComponent) binds arrayOf(ScreenComponent::class, CreditDetailComponent::class)
    // The data roaming component exposes DataRoamingCallbacks through the container. Each lookup
    // creates another component.
    factoryOf(::DefaultDataRoamingComponent) binds arrayOf(
        ScreenComponent::class,
        DataRoamingComponent::class,
        DataRoamingCallbacks::class
    )
    // DefaultDeactivateComponent is bound to ScreenComponent and DeactivateComponent only.
    factoryOf(::DefaultDeactivateComponent) binds arrayOf(ScreenComponent::class, DeactivateComponent::class)
    factoryOf(::DefaultDeliveryAddressComponent) binds arrayOf(ScreenComponent::class, DeliveryAddressComponent::class)
    factoryOf(::DefaultDevicesComponent) binds arrayOf(ScreenComponent::class, DevicesComponent::class)
    factoryOf(::DefaultDocumentsComponent) binds arrayOf(ScreenComponent::class, DocumentsComponent::class)
    factoryOf(::DefaultEsimComponent) binds arrayOf(ScreenComponent::class, EsimComponent::class)
    factoryOf(::DefaultFaqComponent) binds arrayOf(ScreenComponent::class, FaqComponent::class)
    factoryOf(::DefaultFeedbackComponent) binds arrayOf(ScreenComponent::class, FeedbackComponent::class)
    factoryOf(::DefaultHistoryComponent) binds arrayOf(ScreenComponent::class, HistoryComponent::class)
    factoryOf(::DefaultInvoicesComponent) binds arrayOf(ScreenComponent::class, InvoicesComponent::class)
    factoryOf(::DefaultLanguageComponent) binds arrayOf(ScreenComponent::class, LanguageComponent::class)
    // A new login component is built per request. Login state shared between screens has to come
    // from the single dependencies it injects.
    factoryOf(::DefaultLoginComponent) binds arrayOf(ScreenComponent::class, LoginComponent::class)
    factoryOf(::DefaultLogoutComponent) binds arrayOf(ScreenComponent::class, LogoutComponent::class)
    factoryOf(::DefaultMaintenanceComponent) binds arrayOf(ScreenComponent::class, MaintenanceComponent::class)
    // The MSISDN screen can be requested as MsisdnCallbacks, which constructs a new
    // DefaultMsisdnComponent each time.
    factoryOf(::DefaultMsisdnComponent) binds arrayOf(
        ScreenComponent::class,
        MsisdnComponent::class,
        MsisdnCallbacks::class
    )
    factoryOf(::DefaultNotificationsComponent) binds arrayOf(ScreenComponent::class, NotificationsComponent::class)
    // Number porting binds component, callbacks and screen types to one factory, with separate
    // instances per lookup.
    factoryOf(::DefaultNumberPortingComponent) binds arrayOf(
        ScreenComponent::class,
        NumberPortingComponent::class,
        NumberPortingCallbacks::class
    )
    // OrdersCallbacks is available from the container through this factory. No instance is shared
    // between lookups.
    factoryOf(::DefaultOrdersComponent) binds arrayOf(
        ScreenComponent::class,
        OrdersComponent::class,
        OrdersCallbacks::class
    )
    factoryOf(::DefaultPasswordComponent) binds arrayOf(ScreenComponent::class, PasswordComponent::class)
    factoryOf(::DefaultPaymentsComponent) binds arrayOf(ScreenComponent::class, PaymentsComponent::class)
    factoryOf(::DefaultPinComponent) binds arrayOf(ScreenComponent::class, PinComponent::class)
    // The profile screen follows the same three-way binding, backed by a fresh
    // DefaultProfileComponent on every request.
    factoryOf(::DefaultProfileComponent) binds arrayOf(
        ScreenComponent::class,
        ProfileComponent::class,
        ProfileCallbacks::class
    )
    // DefaultRoamingComponent is bound three ways like the data roaming screen. The two are
    // separate factories with no shared instance.
    factoryOf(::DefaultRoamingComponent) binds arrayOf(
        ScreenComponent::class,
        RoamingComponent::class,
        RoamingCallbacks::class
    )
    factoryOf(::DefaultRewardsComponent) binds arrayOf(ScreenComponent::class, RewardsComponent::class)
    factoryOf(::DefaultSecurityComponent) binds arrayOf(ScreenComponent::class, SecurityComponent::class)
    factoryOf(::DefaultServicesComponent) binds arrayOf(ScreenComponent::class, ServicesComponent::class)
    factoryOf(::DefaultSettingsComponent) binds arrayOf(ScreenComponent::class, SettingsComponent::class)
    factoryOf(::DefaultSimComponent) binds arrayOf(ScreenComponent::class, SimComponent::class)
    // The splash component is a factory. Reaching the splash screen again creates a new component
    // rather than reusing an earlier one.
    factoryOf(::DefaultSplashComponent) binds arrayOf(ScreenComponent::class, SplashComponent::class)
    factoryOf(::DefaultSubscriptionComponent) binds arrayOf(ScreenComponent::class, SubscriptionComponent::class)
    // Support chat component and callbacks resolve through one factory. Each request gives a
    // distinct component.
    factoryOf(::DefaultSupportChatComponent) binds arrayOf(
        ScreenComponent::class,
        SupportChatComponent::class,
        SupportChatCallbacks::class
    )
    factoryOf(::DefaultTariffChangeComponent) binds arrayOf(ScreenComponent::class, TariffChangeComponent::class)
    // The tariff detail screen exposes TariffDetailCallbacks. The tariff change screen on the
    // previous definition does not.
    factoryOf(::DefaultTariffDetailComponent) binds arrayOf(
        ScreenComponent::class,
        TariffDetailComponent::class,
        TariffDetailCallbacks::class
    )
    factoryOf(::DefaultTermsComponent) binds arrayOf(ScreenComponent::class, TermsComponent::class)
    // Top-up is bound as ScreenComponent, TopUpComponent and TopUpCallbacks, with a new
    // DefaultTopUpComponent per lookup.
    factoryOf(::DefaultTopUpComponent) binds arrayOf(
        ScreenComponent::class,
        TopUpComponent::class,
        TopUpCallbacks::class
    )
    // DefaultJalroRioComponent is bound to its component and callbacks interfaces plus
    // ScreenComponent, in the same way.
    factoryOf(::DefaultJalroRioComponent) binds arrayOf(
        ScreenComponent::class,
        JalroRioComponent::class,
        JalroRioCallbacks::class
    )
    factoryOf(::DefaultTransferComponent) binds arrayOf(ScreenComponent::class, TransferComponent::class)
    // Usage callbacks come from this factory. A lookup by UsageCallbacks creates a separate
    // DefaultUsageComponent.
    factoryOf(::DefaultUsageComponent) binds arrayOf(
        ScreenComponent::class,
        UsageComponent::class,
        UsageCallbacks::class
    )
    factoryOf(::DefaultVoucherComponent) binds arrayOf(ScreenComponent::class, VoucherComponent::class)
    // WebViewCallbacks resolve through this factory. Each lookup gives another
    // DefaultWebViewComponent.
    factoryOf(::DefaultWebViewComponent) binds arrayOf(
        ScreenComponent::class,
        WebViewComponent::class,
        WebViewCallbacks::class
    )
    // This is the last screen definition. It follows the two-type pattern, ScreenComponent plus
    // WelcomeComponent, with a fresh instance per request.
    factoryOf(::DefaultWelcomeComponent) binds arrayOf(ScreenComponent::class, WelcomeComponent::class)
}
