/*
 * Registers the app's use cases, validators and a few providers with Koin as factories, so every
 * get() or constructor injection runs the definition again and hands back a new object. Most
 * entries cast a numbered definition object to Definition<T>, and that T is the type the entry is
 * bound under; the rest build the class from its constructor with factoryOf. The module lambda
 * runs once, when UseCaseModule is first read, and creates the definition objects then; no use
 * case is built until something requests its type.
 */
package domain

import smspackages.SmsPackagesUseCase
import app.accountvalues.GetAccountValuesUseCase
import app.bearer.refresh.ServiceFactories
import app.calsania.domain.GetAllCalsaNiaCase
import app.domain.lock.UnlockTokenAndInitializeStoreCase
import app.faq.domain.FetchFaqFilesCase
import app.feature.deactivate.GetDeactivateUIDataCase
import app.ixderix.AddCreditCase
import app.ixderix.GetIxdeRixDataCase
import app.ixderix.IxdeRixDataFlowCase
import app.missingpayment.domain.MarkAsShownCalmeFenCase
import app.missingpayment.domain.ShouldShowCalmeFenCase
import app.navigation.menu.MenuDependencyFactory
import app.notification.usecase.SetLastSeenPushNotificationCase
import app.privarel.BiometricAvailabilityFlowCase
import app.privarel.BiometricUnlockStatusCase
import app.privarel.SecurityStateFlowCase
import app.roaming.usecase.GetRoamingUiDataCase
import app.roaming.usecase.GetRoamingUiDataFlowCase
import app.sms.SmsUiDataFlow
import app.widget.usecase.ClearTokensAfterWidgetRefreshCase
import app.widget.usecase.DeleteWidgetCase
import app.widget.usecase.IsWidgetConfiguredCase
import bellano.usecase.GetBellaNoUIDataCase
import billingemail.DeactivateOneClickPaymentsCase
import billingemail.GetOnlinePaymentUiDataCase
import billingemail.UpdateBillingEmailCase
import consents2.GetUserConsentsFlowCase
import consents2.UpdateUserConsentsCase
import cyvirio.ActivateProductCase
import cyvirio.GetOrderSummaryDataCase
import cyvirio.RefreshDataAfterModificationCase
import dashboard.DashboardFlowUseCase
import dashboard.PersonalizationFlowCase
import dashboard.di.DashboardModuleFactory
import definitions.AuthClientDefinitions
import definitions.BiometricLockDefinitions
import definitions.BrasaLorDefinitions
import definitions.ClientDefinitions
import definitions.DeactivationDefinitions
import definitions.DorneVikDefinitions
import definitions.FetchFaqFilesDefinitions
import definitions.ForceUpdateDefinitions
import definitions.LanguageDefinitions
import definitions.ModuleDefinitionsD
import definitions.ModuleDefinitionsE
import definitions.ModuleDefinitionsF
import definitions.ModuleDefinitionsG
import definitions.ModuleDefinitionsI
import definitions.ModuleDefinitionsJ
import definitions.ModuleDefinitionsK
import definitions.NavigationDefinitions
import definitions.NetworkDefinitions
import definitions.PaymentAndDashboardDefinitions
import definitions.ProductPickerAndMenuDefinitions
import definitions.RepositoryDefinitions2
import definitions.RoamingAndTopUpDefinitions
import definitions.ServiceDefinitions2
import definitions.SolneRaDefinitions
import definitions.SupportDefinitions
import definitions.TariffDefinitions
import di.CoreDefinitions
import di.DatabaseAndFeatureDefinitions
import domain.tariff.GetRemainingUiDataCase
import domain.tariff.GetTariffDataCase
import domain.tariff.GetTariffDataFlowCase
import domain.tariff.GetZenlaVoDataCase
import domain.tariff.SetFavoriteNumberCase
import dorderix.LinkMsisdnCase
import dorderix.LinkMsisdnConfirmationCase
import dorderix.OtpCountdownCase
import dorderix.LinkUsernameCase
import dorsalin.DorsalinConfigurationProvider
import dorsalin.LoadDorsalinConfigurationUseCase
import feature.FeatureStarter
import fenvemex.FenveMexUseCase
import H6.ProfileEditCase
import jalvarix.HasUserTariffCase
import modules.CoreModuleDefinitions
import modules.FeatureModuleDefinitions
import onboarding.ComponentFactoryProvider
import logout.ObserveLogoutCase
import org.koin.core.definition.Definition
import org.koin.dsl.module
import org.koin.core.module.dsl.factoryOf
import sendcredit.GetLanneZaDataCase
import sendcredit.GetLanneZaDataFlowCase
import myaccount.flow.GetMyAccountUiDataCase
import renberio.GetRenbeRioFlowCase
import app.userguide.IncrementAndCheckMelleTraUseCase
import dashboard.SavePersonalisationCase
import userselection.SwitchUserCase
import logout.TriggerLogoutCase
import deeplink.DeeplinkCaseAdapter
import userselection.ObserveUserNotAvailableFlowCase
import usagedata.GetDataUIDataCase
import validation.PhoneNumberValidator
import validation.PasswordValidator
import validation.EmailValidator
import domain.tariff.GetZenlaVoDataFlowCase
import voice.GetVoiceUIDataFlowCase
import voice.GetVoiceUIDataCase
import melbelia.GetMelbeLiaUIDataCase
import y6.GetMenuUiDataFlowCase
import jalvarix.GetHasUserTariffFlowCase
import telmetec.DeactivateRoamingUseCase
import app.notification.usecase.GetPushNotificationListCase
import app.notification.usecase.HasUnseenPushNotificationsCase
import usermanagement2.DeleteLinkedUserCase
import app.faq.domain.FaqRepository
import app.maintenance.ObserveMaintenanceStateUseCase
import app.maintenance.ObserveMaintenanceStateInvoker
import passwordchange2.ChangePasswordCase
import app.feature.deactivate.DeactivateProductCase
import quavomex.SendCreditCase
import rootnavigation.DestinationFactories
import pushtoken.RegisterPushTokenCase
import pushtoken.UnregisterPushTokenCase
import rallatec.GetConflictingProductsCase
import rallatec.RallaTecCase
import securityquestion.GetObvoFenUiDataFlowCase
import smsstatus.GetSmsStatusCase
import solrovel.PaymentMethodProductCase
import supportchat.FetchSupportChatFilesCase
import supportchat.SupportChatFilesFlowCase
import telmetec.GetTelmeTecUIDataCase
import telmetec.TelmeTecSwitchCase
import usagedata.GetDataUIFlowCase
import userselection.GetUserManagementUiDataCase
import userselection.GetUserManagementUiDataFlowCase

/**
 * Use cases, as factories: they keep no state between callers, the stores they read do.
 * Each definition points at a shared factory class whose number selects what it builds.
 */
@Suppress("UNCHECKED_CAST")
val UseCaseModule = module {
    // Koin's factory takes T reified from the definition, so the cast to
    // Definition<GetAccountValuesUseCase> is what makes get<GetAccountValuesUseCase>() run this
    // object. At runtime the cast only checks that the object is a two-argument function, because
    // the result type is erased; if the object returns something else, the ClassCastException
    // comes where a caller first uses the result, not when the module is built.
    factory(definition = AuthClientDefinitions(2) as Definition<GetAccountValuesUseCase>)
    // Another instance of the same class with another number, so it is a separate definition
    // object and a separate binding.
    factory(definition = AuthClientDefinitions(3) as Definition<GetRoamingUiDataCase>)
    factory(definition = BiometricLockDefinitions(2) as Definition<PersonalizationFlowCase>)
    factory(definition = BiometricLockDefinitions(3) as Definition<GetZenlaVoDataCase>)
    factory(definition = BrasaLorDefinitions(2) as Definition<AddCreditCase>)
    factory(definition = BrasaLorDefinitions(3) as Definition<FetchSupportChatFilesCase>)
    // The flow variant is bound apart from GetRoamingUiDataCase at AuthClientDefinitions(3); a
    // caller asking for one never receives the other.
    factory(definition = ClientDefinitions(3) as Definition<GetRoamingUiDataFlowCase>)
    factory(definition = DeactivationDefinitions(1) as Definition<LinkUsernameCase>)
    factory(definition = DeactivationDefinitions(2) as Definition<UpdateUserConsentsCase>)
    factory(definition = DeactivationDefinitions(3) as Definition<GetConflictingProductsCase>)
    factory(definition = DorneVikDefinitions(2) as Definition<IxdeRixDataFlowCase>)
    factory(definition = DorneVikDefinitions(3) as Definition<GetTariffDataCase>)
    factory(definition = FetchFaqFilesDefinitions(0) as Definition<FetchFaqFilesCase>)
    factory(definition = FetchFaqFilesDefinitions(3) as Definition<GetDeactivateUIDataCase>)
    factory(definition = ForceUpdateDefinitions(2) as Definition<GetIxdeRixDataCase>)
    factory(definition = ForceUpdateDefinitions(3) as Definition<SupportChatFilesFlowCase>)
    factory(definition = LanguageDefinitions(2) as Definition<ObserveLogoutCase>)
    factory(definition = ModuleDefinitionsD(2) as Definition<GetRemainingUiDataCase>)
    factory(definition = ModuleDefinitionsD(3) as Definition<SetLastSeenPushNotificationCase>)
    factory(definition = ModuleDefinitionsE(2) as Definition<GetUserManagementUiDataCase>)
    factory(definition = ModuleDefinitionsE(3) as Definition<DeactivateOneClickPaymentsCase>)
    factory(definition = ModuleDefinitionsE(4) as Definition<IsWidgetConfiguredCase>)
    // The definitions package also declares an internal UnlockTokenAndInitializeStoreCase function
    // that takes the case's seven dependencies by parameter name.
    factory(definition = ModuleDefinitionsF(2) as Definition<UnlockTokenAndInitializeStoreCase>)
    factory(definition = ModuleDefinitionsF(3) as Definition<GetOnlinePaymentUiDataCase>)
    // FeatureStarter is bound as a factory too, so Koin keeps no starter instance between
    // requests.
    factory(definition = ModuleDefinitionsF(4) as Definition<FeatureStarter>)
    factory(definition = ModuleDefinitionsG(2) as Definition<GetUserManagementUiDataFlowCase>)
    factory(definition = ModuleDefinitionsI(3) as Definition<UpdateBillingEmailCase>)
    // LinkMsisdnConfirmationCase is bound below through ServiceFactories(1), so the two link steps
    // come from different definition classes.
    factory(definition = ModuleDefinitionsJ(1) as Definition<LinkMsisdnCase>)
    factory(definition = ModuleDefinitionsJ(3) as Definition<RefreshDataAfterModificationCase>)
    factory(definition = ModuleDefinitionsK(3) as Definition<ChangePasswordCase>)
    factory(definition = NavigationDefinitions(2) as Definition<BiometricAvailabilityFlowCase>)
    factory(definition = NavigationDefinitions(3) as Definition<GetTelmeTecUIDataCase>)
    // Built from its constructor: factoryOf resolves every constructor parameter by type with
    // get(), so each parameter type needs a binding in a loaded module, and a missing one fails
    // only when TelmeTecSwitchCase is first requested.
    factoryOf(::TelmeTecSwitchCase)
    factory(definition = NetworkDefinitions(3) as Definition<GetSmsStatusCase>)
    factory(definition = PaymentAndDashboardDefinitions(3) as Definition<PaymentMethodProductCase>)
    factory(definition = ProductPickerAndMenuDefinitions(3) as Definition<ProfileEditCase>)
    factory(definition = RepositoryDefinitions2(2) as Definition<FenveMexUseCase>)
    // Registering and unregistering the push token come from two different definition classes,
    // each with number 3.
    factory(definition = RoamingAndTopUpDefinitions(3) as Definition<RegisterPushTokenCase>)
    factory(definition = TariffDefinitions(3) as Definition<UnregisterPushTokenCase>)
    factory(definition = ServiceDefinitions2(2) as Definition<GetUserConsentsFlowCase>)
    factory(definition = ServiceDefinitions2(3) as Definition<RallaTecCase>)
    factory(definition = SolneRaDefinitions(2) as Definition<DashboardFlowUseCase>)
    factory(definition = SolneRaDefinitions(3) as Definition<GetTariffDataFlowCase>)
    // Number 0 is passed like any other; this loading case and DorsalinConfigurationProvider,
    // bound below through CoreModuleDefinitions(1), are separate bindings.
    factory(definition = SupportDefinitions(0) as Definition<LoadDorsalinConfigurationUseCase>)
    factory(definition = SupportDefinitions(3) as Definition<GetDataUIFlowCase>)
    // CoreDefinitions here is di's class, not one from the definitions package; its numbers 4 and
    // 5 bind activating and deactivating a product.
    factory(definition = CoreDefinitions(4) as Definition<ActivateProductCase>)
    factory(definition = CoreDefinitions(5) as Definition<DeactivateProductCase>)
    // This definition class takes two arguments, and both are passed to its constructor as
    // written.
    factory(definition = DatabaseAndFeatureDefinitions(5, 0) as Definition<GetOrderSummaryDataCase>)
    // This ServiceFactories is the one from app.bearer.refresh, imported by its simple name; the
    // rootnavigation class of the same name is written out in full below to keep the two apart.
    factory(definition = ServiceFactories(1) as Definition<LinkMsisdnConfirmationCase>)
    factory(definition = ServiceFactories(2) as Definition<SecurityStateFlowCase>)
    factory(definition = ServiceFactories(3) as Definition<GetBellaNoUIDataCase>)
    factory(definition = MenuDependencyFactory(3) as Definition<SendCreditCase>)
    factory(definition = MenuDependencyFactory(4) as Definition<SmsUiDataFlow>)
    factory(definition = DashboardModuleFactory(3) as Definition<HasUserTariffCase>)
    factory(definition = DashboardModuleFactory(4) as Definition<GetAllCalsaNiaCase>)
    // Even the configuration provider is a factory: two callers get two providers, and state held
    // inside one is not seen through the other.
    factory(definition = CoreModuleDefinitions(1) as Definition<DorsalinConfigurationProvider>)
    factory(definition = CoreModuleDefinitions(3) as Definition<BiometricUnlockStatusCase>)
    factory(definition = FeatureModuleDefinitions(5) as Definition<GetObvoFenUiDataFlowCase>)
    factory(definition = ComponentFactoryProvider(2) as Definition<OtpCountdownCase>)
    factory(definition = ComponentFactoryProvider(4) as Definition<SetFavoriteNumberCase>)
    // DestinationFactories takes a second argument like DatabaseAndFeatureDefinitions; the
    // matching ShouldShowCalmeFenCase is bound through rootnavigation.ServiceFactories(3).
    factory(definition = DestinationFactories(4, 0) as Definition<MarkAsShownCalmeFenCase>)
    factory(definition = DestinationFactories(5, 0) as Definition<ClearTokensAfterWidgetRefreshCase>)
    // Written with its package, so it is not the app.bearer.refresh ServiceFactories used above.
    factory(definition = rootnavigation.ServiceFactories(3) as Definition<ShouldShowCalmeFenCase>)
    factory(definition = rootnavigation.ServiceFactories(4) as Definition<DeleteWidgetCase>)

    // Cases and validators the screens' view models take that no numbered definition builds.
    factoryOf(::GetLanneZaDataCase)
    factoryOf(::GetLanneZaDataFlowCase)
    factoryOf(::GetMyAccountUiDataCase)
    factoryOf(::GetRenbeRioFlowCase)
    factoryOf(::IncrementAndCheckMelleTraUseCase)
    factoryOf(::SavePersonalisationCase)
    // SwitchUserCase and ObserveUserNotAvailableFlowCase below are separate factories, so
    // switching users and watching for an unavailable user never share a case object.
    factoryOf(::SwitchUserCase)
    factoryOf(::TriggerLogoutCase)
    factoryOf(::DeeplinkCaseAdapter)
    factoryOf(::ObserveUserNotAvailableFlowCase)
    // Built by constructor, while its flow counterpart GetDataUIFlowCase comes from
    // SupportDefinitions(3).
    factoryOf(::GetDataUIDataCase)
    // Each view model that injects a validator gets its own instance, since validators are
    // factories like the cases.
    factoryOf(::PhoneNumberValidator)
    factoryOf(::PasswordValidator)
    factoryOf(::EmailValidator)
    // The one-shot GetZenlaVoDataCase comes from BiometricLockDefinitions(3) instead.
    factoryOf(::GetZenlaVoDataFlowCase)
    factoryOf(::GetVoiceUIDataFlowCase)
    factoryOf(::GetVoiceUIDataCase)
    factoryOf(::SmsPackagesUseCase)
    factoryOf(::GetMelbeLiaUIDataCase)
    factoryOf(::GetMenuUiDataFlowCase)
    // The menu's tariff check, re-run on each usage update.
    factoryOf(::GetHasUserTariffFlowCase)
    // Turning the roaming spending limit off, and the push notification list.
    factoryOf(::DeactivateRoamingUseCase)
    // A separate binding from HasUnseenPushNotificationsCase below, so the list and the unseen
    // check each resolve their own instance.
    factoryOf(::GetPushNotificationListCase)
    // The dashboard's load checks the inbox for messages not seen yet (the bell's badge).
    factoryOf(::HasUnseenPushNotificationsCase)
    factoryOf(::DeleteLinkedUserCase)
    // A repository bound as a factory: every consumer that resolves it gets a new FaqRepository,
    // so anything it keeps lives only as long as that consumer's instance.
    factoryOf(::FaqRepository)
    // The maintenance use case and its invoker are two bindings; a request for either builds a new
    // object each time.
    factoryOf(::ObserveMaintenanceStateUseCase)
    factoryOf(::ObserveMaintenanceStateInvoker)
}
