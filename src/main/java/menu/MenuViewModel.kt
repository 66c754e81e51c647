/*
 * Drives the signed-in menu screen. It keeps the screen state in a MutableStateFlow and implements
 * MenuActions. Each action either calls one of two navigators or sends a one-shot click event for
 * the UI to handle. The state starts idle with empty content, and the background illustration
 * shows only for the Kaktus flavor. Logout starts the push-token case, and the action dialog is
 * dismissed by clearing it from state.
 */
package menu

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInTabDestination
import app.navigation.menu.MenuNavigator2
import app.flavor.Flavor
import faq.FaqParams
import kotlinx.coroutines.flow.MutableStateFlow
import logout.TriggerLogoutCase
import y6.GetMenuUiDataFlowCase as MenuUiDataFlowCase
import pushtoken.UnregisterPushTokenCase
import ui.arch.SharedViewModel
import usage.LoadingStatus
import menu2.MenuUiData

class MenuViewModel(
    val menuCoordinator: MenuNavigator2,
    val navigator: SignedInNavigator,
    val analytics: MenuUiDataFlowCase,
    val settingsStore: TriggerLogoutCase,
    val bannerService: UnregisterPushTokenCase,
    flavor: Flavor
) : SharedViewModel<MenuViewState, MenuViewModelBase>(), MenuActions {
    override val tag = "MenuViewModel"

    val state = MutableStateFlow(
        MenuViewState(
            contentLoadingStatus = LoadingStatus.IDLE,
            errorLayout = null,
            contentData = MenuUiData.EMPTY,
            actionDialog = null,
            shouldShowBgIllustration = flavor == Flavor.KaktusFlavor,
            dorsalinBannerId = "KaktusBannerMenu"
        )
    )

    /**
     * URLs and deeplinks are sent as UI events, not passed to a navigator.
     */
    override fun openUrl(url: String) = sendUiEvent(UrlClickEvent(url))

    override fun onSupportClick() = menuCoordinator.openSupport()

    override fun openHome() = navigator.openDashboardTab(SignedInTabDestination.Dashboard.createWithData())

    /**
     * Home, services and profile all open the dashboard tab, each with a different destination
     * payload.
     */
    override fun openServices() = navigator.openDashboardTab(SignedInTabDestination.Dashboard.createWithSms())

    override fun openContacts() = menuCoordinator.openContacts()

    override fun changeLanguage(language: String) {
        // Codes "cs" and "sk" pick the CS FAQ; any other code, such as "de" or "", falls back to
        // EN.
        menuCoordinator.openFaq(
            when (language) {
                "cs", "sk" -> FaqParams.CS
                else -> FaqParams.EN
            }
        )
    }

    override fun observeState() = state.observe { observeMenuState() }

    /**
     * Logout here only starts the push-token unregistration flow.
     */
    override fun onLogout() = unregisterPushToken()

    override fun openDashboardProfile() {
        navigator.openDashboardTab(SignedInTabDestination.Dashboard.createWithVoice())
    }

    override fun openPrepaid() {
        navigator.openPrepaidTab(SignedInTabDestination.Prepaid.instance())
    }

    override fun openDeeplink(uri: String) = sendUiEvent(DeeplinkClickEvent(uri))

    override fun closeMenu() = menuCoordinator.closeMenu()

    fun unregisterPushToken() {
        // The reducer marks content LOADING while the case runs.
        startFlow(bannerService) { it.copy(contentLoadingStatus = LoadingStatus.LOADING) }
    }

    fun dismissActionDialog() {
        // copy keeps every other field, so only the dialog disappears.
        state.value = state.value.copy(actionDialog = null)
    }
}
