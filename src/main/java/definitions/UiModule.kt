/*
 * Declares one Koin module: the navigators and tab components as singletons, each also bound to
 * the interface other code asks for, and the screen view models as factories. Most definitions are
 * instances of shared definition classes whose constructor arguments choose what they build; the
 * unchecked cast to Definition of the target type only tells Koin which type to register. The rest
 * use factoryOf with a constructor reference, so Koin resolves every constructor parameter from
 * the container itself. Entries need no order among themselves, but every parameter type must be
 * defined in some loaded module before the first get.
 */
package definitions

import app.belbera.BelbeRaViewModel
import app.biometriclock.BiometricLockViewModel
import app.bottomsheet.userpicker.BottomSheetUserPickerViewModel
import app.calromex.viewmodel.CalroMexViewModel
import app.dashboard.DashboardViewModel
import app.forceupdate.ForceUpdateViewModel
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingNavigator
import app.kaktus.mobil.feature.navigation.root.RootNavigatorImpl
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigatorImpl
import app.kaktus.mobil.feature.navigation.signedin.SignedInViewModel
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuNavigatorImpl
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.lordalin.LordaLinViewModel
import app.navigation.menu.MenuDependencyFactory
import app.navigation.menu.MenuNavigator
import app.security.SecurityOverlayViewModel
import app.solnera.ui.SolneRaVerificationViewModel
import app.support.ConflictCheckOwner
import app.tariff.TariffViewModel
import app.topup.bonuspicker.BottomSheetJalroRioPickerViewModel
import app.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoViewModel
import app.valnenex.GeneralBottomSheetViewModel
import app.voice.VoiceViewModel
import app.widgetconfig.WidgetConfigViewModel
import app.zenlavo.ZenlaVoViewModel
import calsania.CalsaNiaViewModel
import cyvirio.CyviRioViewModel
import datascreen.DataViewModel
import di.DatabaseAndFeatureDefinitions
import di.DependencyFactory
import di.FeatureFactory
import dornevik.DorneVikViewModel
import faq.FaqViewModel
import garrarex.OrderSummaryViewModel
import language.LanguageViewModel
import maintenance.MaintenanceViewModel
import melletra.MelleTraViewModel
import modules.FeatureModuleDefinitions
import mitano.MitaNoViewModel
import obbetra.ObbeTraViewModel
import obredex.ObreDexViewModel
import obvofen.ObvoFenViewModel
import onboarding.ComponentFactoryProvider
import onboarding.OnboardingComponentFactory
import onboarding.OnboardingComponentState
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import passwordchange.PasswordChangeViewModel
import profile.edit.ProfileEditViewModel
import app.onboarding.consents.OnboardingConsentsViewModel
import myaccount.MyAccountViewModel
import usecase.MyAccountGa4EventTrackOccurredFromMyAccountCase
import validation.ProfileValidator
import elnolix.TelmeTecViewModel
import paymentdetails.BottomSheetPaymentDetailsViewModel
import privarel.PrivaRelViewModel
import settings.SettingsViewModel
import rootnavigation.ApplicationViewModel
import rootnavigation.DestinationFactories
import jalrilix.presentation.JalriLixViewModel
import notifications.PushNotificationsViewModel
import rootnavigation.NavigationHost
import app.roaming.packagepicker.MelbeLiaOwner
import securityquestionsheet.ObvoFenSheetViewModel
import soldavia.picker.BottomSheetSoldaViaPickerViewModel
import soldenor.SoldeNorViewModel
import usermanagement3.UserManagementViewModel
import zenlaTia.BellaNoViewModel
import zenrelio.BrasaLorViewModel
import bonus.BonusViewModel
import lanneza.LanneZaViewModel
import sms.SmsViewModel
import garrelia.GarreLiaViewModel
import dashboard.TabNavigator
import tabs.StackManager
import tabs.TabComponent
import tariff.TariffRouter
import widgetconfig.WidgetConfigDependencies
import widgetconfig.WidgetConfigStore
import ui.missingpayment.CalmeFenViewModel
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabComponentImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabComponentImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabComponentImpl
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabNavigatorImpl
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigTabComponentImpl

/**
 * View models, which are factories so each screen keeps its own instance in its instance keeper,
 * and the navigators, which are singles so every screen drives the same navigation state.
 * Each definition points at a shared factory class whose number selects what it builds.
 */
@Suppress("UNCHECKED_CAST")
val UiModule = module {
    // Navigators
    single(definition = ModuleDefinitionsJ(2) as Definition<RootNavigatorImpl>) bind NavigationHost::class
    // bind adds a second type to the same single, so a get of SignedInNavigator returns this
    // instance and the implementation type still resolves too.
    single(definition = ModuleDefinitionsK(2) as Definition<SignedInNavigatorImpl>) bind SignedInNavigator::class
    single(definition = ProductPickerAndMenuDefinitions(2) as Definition<MenuNavigatorImpl>) bind MenuNavigator::class
    // The onboarding navigator is published as OnboardingComponentFactory, so code asking for that
    // factory receives this navigator singleton.
    single(definition = DatabaseAndFeatureDefinitions(4, 0) as Definition<OnboardingNavigator>) bind OnboardingComponentFactory::class
    // Each tab's stack holder takes its tab navigator from the container by the interface it uses.
    single(definition = PaymentAndDashboardDefinitions(2) as Definition<DashboardTabComponentImpl>) bind TabNavigator::class
    // Each tab singleton is bound to a different interface, so a get by any of these interfaces
    // finds exactly one definition.
    single(definition = TariffDefinitions(2) as Definition<TariffTabNavigatorImpl>) bind TariffRouter::class
    single(definition = SupportDefinitions(2) as Definition<SupportTabComponentImpl>) bind StackManager::class
    // Here a plain get of TabComponent yields the CalsaNia tab component.
    single(definition = WidgetConfigDefinitions(2) as Definition<CalsaNiaTabComponentImpl>) bind TabComponent::class
    // WidgetConfigDependencies lookups resolve to the widget config tab component.
    single(definition = ClientDefinitions(2) as Definition<WidgetConfigTabComponentImpl>) bind WidgetConfigDependencies::class

    // Root
    factoryOf(::ApplicationViewModel)
    // Factories build a new instance on every get, so no two screens share a view model.
    factoryOf(::SecurityOverlayViewModel)
    // Screens that take their view model from the container by class, with no numbered definition.
    factoryOf(::PasswordChangeViewModel)
    factoryOf(::ProfileEditViewModel)
    // A helper, not a view model, is also a factory and is resolved fresh on each get.
    factoryOf(::ProfileValidator)
    factoryOf(::OnboardingConsentsViewModel)
    factoryOf(::SettingsViewModel)
    factoryOf(::MyAccountViewModel)
    factoryOf(::MyAccountGa4EventTrackOccurredFromMyAccountCase)
    factoryOf(::TelmeTecViewModel)
    factoryOf(::CalmeFenViewModel)
    // WidgetConfigStore is a factory as well, so whatever state it holds is not shared between
    // gets.
    factoryOf(::WidgetConfigStore)
    factoryOf(::JalriLixViewModel)
    factoryOf(::LanneZaViewModel)
    factoryOf(::SmsViewModel)
    factoryOf(::BonusViewModel)
    factoryOf(::GarreLiaViewModel)
    // DestinationFactories takes two arguments; the cast names the type this pair builds.
    factory(definition = DestinationFactories(2, 0) as Definition<PushNotificationsViewModel>)
    factory(definition = ForceUpdateDefinitions(0) as Definition<ForceUpdateViewModel>)
    factory(definition = BiometricLockDefinitions(0) as Definition<BiometricLockViewModel>)
    // ModuleDefinitionsG is used twice, with 3 here and 1 for PrivaRelViewModel, so only the
    // argument tells the two products apart.
    factory(definition = ModuleDefinitionsG(3) as Definition<OnboardingComponentState>)
    factory(definition = ModuleDefinitionsI(0) as Definition<CalroMexViewModel>)
    // ModuleDefinitionsI serves three registrations, with 0, 1 and 4.
    factory(definition = ModuleDefinitionsI(4) as Definition<SignedInViewModel>)
    factory(definition = ComponentFactoryProvider(1) as Definition<MaintenanceViewModel>)

    // Signed-in screens and sheets
    factory(definition = FeatureModuleDefinitions(2) as Definition<DashboardViewModel>)
    factory(definition = MenuDependencyFactory(1) as Definition<FaqViewModel>)
    // This is the editor view model whose save button SwitchedSupplier kind 1 sets loading.
    factory(definition = BrasaLorDefinitions(0) as Definition<BrasaLorViewModel>)
    factory(definition = ClientDefinitions(0) as Definition<BottomSheetSoldaViaPickerViewModel>)
    factory(definition = DeactivationDefinitions(0) as Definition<DeactivateViewModel>)
    factory(definition = DorneVikDefinitions(0) as Definition<DorneVikViewModel>)
    factory(definition = LanguageDefinitions(0) as Definition<LanguageViewModel>)
    factory(definition = MixedServiceDefinitions(0) as Definition<BottomSheetPaymentDetailsViewModel>)
    factory(definition = MixedServiceDefinitions(1) as Definition<ZenlaVoViewModel>)
    factory(definition = ModuleDefinitionsC(1) as Definition<BellaNoViewModel>)
    factory(definition = ModuleDefinitionsE(1) as Definition<ObvoFenViewModel>)
    factory(definition = ModuleDefinitionsF(1) as Definition<ObvoFenSheetViewModel>)
    // PrivaRelViewModel is the target of SwitchedSupplier's default branch and of
    // NavigationScope's biometric error branch.
    factory(definition = ModuleDefinitionsG(1) as Definition<PrivaRelViewModel>)
    factory(definition = ModuleDefinitionsI(1) as Definition<ConflictCheckOwner>)
    factory(definition = ModuleDefinitionsJ(0) as Definition<GeneralBottomSheetViewModel>)
    factory(definition = ModuleDefinitionsK(0) as Definition<MelleTraViewModel>)
    factory(definition = ModuleDefinitionsK(1) as Definition<BelbeRaViewModel>)
    factory(definition = NavigationDefinitions(0) as Definition<ObbeTraViewModel>)
    factory(definition = NetworkDefinitions(0) as Definition<CyviRioViewModel>)
    factory(definition = ObbeTraDefinitions(0) as Definition<MitaNoViewModel>)
    factory(definition = PaymentAndDashboardDefinitions(0) as Definition<BottomSheetOnlinePaymentInfoViewModel>)
    factory(definition = PaymentAndDashboardDefinitions(1) as Definition<SoldeNorViewModel>)
    factory(definition = ProductPickerAndMenuDefinitions(0) as Definition<ObreDexViewModel>)
    factory(definition = ProductPickerAndMenuDefinitions(1) as Definition<CalsaNiaViewModel>)
    factory(definition = RoamingAndTopUpDefinitions(0) as Definition<MelbeLiaOwner>)
    factory(definition = RoamingAndTopUpDefinitions(1) as Definition<UserManagementViewModel>)
    // DataViewModel is what the data screen's start and error callbacks (LoadingStateUpdater,
    // SwitchedLambda, SwitchedSupplier kind 0) cast their view model to.
    factory(definition = ServiceDefinitions2(0) as Definition<DataViewModel>)
    factory(definition = SolneRaDefinitions(0) as Definition<SolneRaVerificationViewModel>)
    factory(definition = TariffDefinitions(0) as Definition<BottomSheetJalroRioPickerViewModel>)
    factory(definition = TariffDefinitions(1) as Definition<VoiceViewModel>)
    factory(definition = WidgetConfigDefinitions(0) as Definition<BottomSheetUserPickerViewModel>)
    factory(definition = WidgetConfigDefinitions(1) as Definition<WidgetConfigViewModel>)
    // DatabaseAndFeatureDefinitions takes two arguments: (3, 0) builds the tariff view model here
    // and (4, 0) the onboarding navigator single above.
    factory(definition = DatabaseAndFeatureDefinitions(3, 0) as Definition<TariffViewModel>)
    factory(definition = DependencyFactory(0) as Definition<OrderSummaryViewModel>)
    // LordaLinViewModel is the payment card view model that NavigationScope kind 4 hands its
    // reload errors to.
    factory(definition = FeatureFactory(1) as Definition<LordaLinViewModel>)
}
