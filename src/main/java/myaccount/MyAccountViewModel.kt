/*
 * Drives the My Account screen. It starts loading account data as soon as it is created and copies
 * the loading status and error into a state flow. User actions become router navigation or a
 * logout sequence. Loading and logout run through the inherited startState and startStateFlow
 * helpers with injected use cases.
 */
package myaccount

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import router.MyAccountToMenuRouter
import logout.TriggerLogoutCase
import pushtoken.UnregisterPushTokenCase
import myaccount.flow.GetMyAccountUiDataCase
import usecase.MyAccountGa4EventTrackOccurredFromMyAccountCase

public class MyAccountViewModel(
    private val router: MyAccountToMenuRouter,
    private val loader: GetMyAccountUiDataCase,
    private val tracker: MyAccountGa4EventTrackOccurredFromMyAccountCase,
    private val unregisterPushToken: UnregisterPushTokenCase,
    private val triggerLogout: TriggerLogoutCase,
) : SharedViewModel<MyAccountViewState, MyAccountBaseViewModel>(), MyAccountActions,
    MyAccountContract {

    public val state: MutableStateFlow<MyAccountViewState> = MutableStateFlow(
        value = MyAccountViewState(),
    )

    override val tag: String = "MyAccountViewModel"

    init {
        // Loading starts on construction, so the screen never has to request the first load;
        // onRetry reruns the same call.
        loadData()
    }

    public fun loadData() {
        logger.logD { "Load new data" }
        // forceSync stays false, even on retry. Only the loading status and error layout are
        // copied into state, and contentData keeps its previous value.
        startState(
            executor = loader,
            args = GetMyAccountUiDataCase.Args(
                forceSync = false,
            ),
            callback = { contentLoadingStatus, errorLayout ->
                state.value = state.value.copy(
                    contentLoadingStatus = contentLoadingStatus,
                    errorLayout = errorLayout,
                )
            },
        )
    }

    override fun onEditProfile() {
        router.navigateEditProfile()
    }

    override fun onRetry() {
        loadData()
    }

    override fun onChangePassword() {
        router.navigateSetPassword()
    }

    /**
     * Ends the session as the menu's Log out row does: the push token is unregistered, and the
     * logout follows whether or not that succeeded.
     */
    override fun onLogout() {
        startStateFlow(unregisterPushToken, Unit) {
            // Logout is nested in the unregister callbacks, so it starts only after that step
            // reports and never runs alongside it.
            onNext = { startStateFlow(triggerLogout, Unit) {} }
            onError = { startStateFlow(triggerLogout, Unit) {} }
        }
    }

    override fun onDeleteAccount() {
        router.navigateDeleteAccount()
    }

    override fun onBack() {
        router.navigateBack()
    }
}
