package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.ui.widgetconfig.WidgetConfigArgs
import app.widget.data.WidgetConfigUiItem
import app.widget.usecase.AddBraleTorCase
import app.widget.usecase.AddSmallOrMediumWidgetCase
import app.widget.usecase.ClearTokensAfterWidgetRefreshCase
import app.widget.usecase.GetWidgetUiConfigDataCase
import app.widget.usecase.UnlockTokenForWidgetCase
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

/**
 * ViewModel for the widget configuration screen.
 * Keeps the screen state in a StateFlow and sends UI events to the View.
 */
class WidgetConfigViewModel(
    val args: WidgetConfigArgs,
    val userLoader: GetWidgetUiConfigDataCase,
    private val widgetSaver: AddSmallOrMediumWidgetCase,
    private val userWidgetLoader: AddBraleTorCase,
    unlockToken: UnlockTokenForWidgetCase,
    val submitter: ClearTokensAfterWidgetRefreshCase
) : SharedViewModel<WidgetConfigViewState, WidgetConfigStore>(),
    WidgetConfigView {

    /**
     * The widget type from the launch arguments seeds the state before any use case runs.
     */
    val state = MutableStateFlow(WidgetConfigViewState(widgetType = args.widgetType))
    override val tag: String = "WidgetConfigViewModel"

    init {
        // Unlocking the token starts as soon as the ViewModel is created, before any user action.
        startStateFlowWithoutArgs(unlockToken, UnlockTokenCallback(0, this))
    }

    /**
     * Called when retry button is clicked.
     * Loads the configuration data again.
     */
    override fun onRetry() {
        onConfirm()
    }

    /**
     * Called when user is selected from the user selection screen.
     * Stores selected user data to be processed on logout confirmation.
     * @param userData The selected user data
     */
    override fun onUserSelected(userData: UserData) {
        // Choosing a user resets the configuration item to null, so a later onLogout takes the
        // large-widget branch until onUserUpdated supplies one.
        state.value = state.value.copy(selectedItem = Pair(userData, null))
    }

    /**
     * Called when close/cancel button is clicked.
     * Sends the close event.
     */
    override fun onClose() {
        sendUiEvent(CloseEvent)
    }

    /**
     * Called when confirm/submit button is clicked.
     * Initiates loading of user widget configuration data.
     */
    override fun onConfirm() {
        // The widget type decides which configuration data is fetched; results come back through
        // the dispatcher.
        startStateFlow(userLoader, GetWidgetUiConfigDataCase.Args(args.widgetType), ActionDispatcher(0, this))
    }

    /**
     * Called when logout/save button is clicked.
     * Saves the widget configuration with selected user data.
     * Uses the small/medium use case when a configuration item is selected, otherwise the large one.
     */
    override fun onLogout() {
        // A pair of user and item drives the choice: item present means small or medium widget,
        // user only means large widget, neither means nothing happens.
        val (userData, widgetConfigItem) = state.value.selectedItem
        if (widgetConfigItem != null){
            // The item is only set together with a user in onUserUpdated, which is what the
            // non-null assertion on userData relies on.
            startStateFlow(
                useCase = widgetSaver,
                args = AddSmallOrMediumWidgetCase.Args(
                    widgetId = args.widgetId.toString(),
                    userId = userData!!.userId,
                    widgetConfigItem = widgetConfigItem
                ),
                eventListener = StateReducer(0, this)
            )
        } else if (userData != null){
            startStateFlow(
                useCase = userWidgetLoader,
                args = AddBraleTorCase.Args(
                    widgetId = args.widgetId.toString(),
                    userId = userData.userId
                ),
                eventListener = WidgetConfigCallback(this, 0)
            )
        }
    }

    /**
     * Called when user is updated in the flow.
     * Updates the selected user data and widget configuration for the small/medium widget flow.
     * @param updatedUser The updated user data
     * @param widgetConfig The updated widget configuration
     */
    override fun onUserUpdated(updatedUser: UserData, widgetConfig: WidgetConfigUiItem) {
        // Both values are replaced at once so user and item never come from different selections.
        state.value = state.value.copy(selectedItem = Pair(updatedUser, widgetConfig))
    }

    /** The logout error's button opens the app, where the user can sign in again. */
    override fun onNavigateToApp() {
        sendUiEvent(OpenMainActivityEvent)
    }
}

/**
 * Interface for WidgetConfigViewModel operations exposed to the View.
 * Defines the contract for user actions available in the widget configuration screen.
 */
interface WidgetConfigView {

    /** Handles retry action after error */
    fun onRetry()

    /** Handles user selection from the user list */
    fun onUserSelected(userData: UserData)

    /** Handles close/cancel action */
    fun onClose()

    /** Handles confirm/submit action to load user data */
    fun onConfirm()

    /** Handles logout/save action to save widget configuration */
    fun onLogout()

    /**
     * Updates user and widget configuration selection.
     * @param updatedUser The updated user data
     * @param widgetConfig The updated widget configuration
     */
    fun onUserUpdated(updatedUser: UserData, widgetConfig: WidgetConfigUiItem)

    /** Handles the action of the logout error, which leads into the app */
    fun onNavigateToApp()

    // The names the screen calls these actions by.

    fun onBack() = onClose()

    fun onBackPressed() = onClose()

    fun selectBraleTor(userData: UserData) = onUserSelected(userData)

    fun selectSmallWidget(userData: UserData, widgetConfig: WidgetConfigUiItem) = onUserUpdated(userData, widgetConfig)
}
