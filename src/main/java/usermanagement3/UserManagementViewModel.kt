/*
 * Drives the screen that lists the users linked to the account and removes them. Every change is a
 * copy of the one UserManagementViewState held in stateFlow, and the use case callbacks write
 * their results back into it. Removal takes two steps: a user is first put into the confirmation
 * layout, and removeUser then acts on that layout. The contact permission check runs at most once
 * per view model, and it waits for the permission screen before loading data.
 */
package usermanagement3

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.navigation.menu.MenuNavigator2
import errors.toUiError
import feature.NavigationScope
import ui.arch.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import usage.LoadingStatus
import app.widgetconfig.WidgetConfigCallback
import ui.arch.SharedViewModel
import usermanagement2.DeleteLinkedUserCase
import userselection.GetUserManagementUiDataCase
import userselection.GetUserManagementUiDataFlowCase

class UserManagementViewModel(
    private val navigator: SignedInNavigator,
    private val flowNavigator: MenuNavigator2,
    private val loadUsersAction: GetUserManagementUiDataCase,
    private val permissionCheckAction: GetUserManagementUiDataFlowCase,
    private val removeUserAction: DeleteLinkedUserCase,
) : SharedViewModel<UserManagementViewState, UserManagementComponentBase>(),
    UserManagementListener,
    NavigationScope {
    override val tag: String = "UserManagementViewModel"

    val stateFlow = MutableStateFlow(UserManagementViewState())

    /** The user list flow, which the shared callbacks observe after a load. */
    internal val userManagementUseCase: GetUserManagementUiDataFlowCase get() = permissionCheckAction

    /**
     * Loading starts when the view model is created, and ClearBackStack is sent after loadUsers
     * returns.
     */
    init {
        loadUsers()
        sendUiEvent(ClearBackStack)
    }


    /**
     * removeUser does nothing until this method or selectUserToRemove has set the confirmation
     * layout.
     */
    override fun showRemoveUserConfirmation(user: UserData) {
        stateFlow.update { copy(removeUserConfirmationLayout = user.getRemoveUserUiLayout()) }
    }

    override fun reloadUsers() {
        loadUsers()
    }

    /**
     * The user to delete comes from the open confirmation layout, not from a parameter. With no
     * layout open, the call returns without effect.
     */
    override fun removeUser() {
        val uiData = stateFlow.value.removeUserConfirmationLayout ?: return
        execute(
            action = removeUserAction,
            params = DeleteLinkedUserCase.Args(uiData.userData.userId),
        ) {
            // Keeps the dialog up and only shows loading on its primary button while the call
            // runs.
            onStart = {
                stateFlow.update {
                    copy(
                        removeUserConfirmationLayout = uiData.copyWithPrimaryButtonLoading(
                            isLoading = true
                        )
                    )
                }
            }
            // These are two separate updates, so a collector may briefly see neither layout. The
            // success layout reuses the removed user's confirmation data.
            onSuccess = {
                stateFlow.update { copy(removeUserConfirmationLayout = null) }
                stateFlow.update { copy(userRemovedSuccessLayout = uiData) }
            }
            // Puts the dialog back in its non-loading state so the user can retry, and shows the
            // error as a dialog.
            onError = { error ->
                stateFlow.update {
                    copy(
                        removeUserConfirmationLayout = uiData.copyWithPrimaryButtonLoading(
                            isLoading = false
                        ), errorDialog = error.toUiError()
                    )
                }
            }
        }
    }

    /**
     * Null means the check has never run. Once the value is true or false, later calls return
     * here.
     */
    override fun checkContactPermissions() {
        if (stateFlow.value.hasContactPermissions != null) {
            return
        }

        // Set before launching, so a second call made while the permission screen is open returns
        // early.
        stateFlow.update {
            copy(hasContactPermissions = false)
        }

        launchInScope {
            // Suspends until the contact permission screen reports a result
            val flow = MutableStateFlow<Unit?>(null)
            navigator.openContactPermission(
                contactPermissionArgs = ContactPermissionArgs(flow)
            )
            // Only the arrival of the first non-null value matters; the Unit itself is not used.
            flow.filterNotNull().first()

            // Data is fetched only while the content status is IDLE; with any other status nothing
            // is loaded here.
            if (stateFlow.value.contentLoadingStatus == LoadingStatus.IDLE) {
                startExecutionFromState(action = permissionCheckAction) {
                    onSuccess = { data -> stateFlow.update { copy(contentData = data) } }
                }
            }
        }
    }

    /**
     * Sets false rather than null, so checkContactPermissions returns early afterwards.
     */
    override fun hideContactPermissions() {
        stateFlow.update {
            copy(hasContactPermissions = false)
        }
    }

    override fun showContactPermissions() {
        stateFlow.update {
            copy(hasContactPermissions = true)
        }
    }

    override fun dismissFlow() {
        flowNavigator.finishFlow()
    }

    /**
     * Closes only the confirmation; hideUserRemovedSuccess clears the success layout separately.
     */
    override fun dismissRemoveUserLayouts() {
        stateFlow.update { copy(removeUserConfirmationLayout = null) }
    }

    override fun openUserSettings() {
        flowNavigator.openUserSettings()
    }

    override fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Clears errorDialog only and leaves errorLayout as it is.
     */
    override fun clearErrors() {
        stateFlow.update { copy(errorDialog = null) }
    }

    /**
     * Makes the same state update as showRemoveUserConfirmation.
     */
    override fun selectUserToRemove(user: UserData) {
        stateFlow.update { copy(removeUserConfirmationLayout = user.getRemoveUserUiLayout()) }
    }

    override fun hideUserRemovedSuccess() {
        stateFlow.update { copy(userRemovedSuccessLayout = null) }
    }

    override fun onAddUserClick() {
        navigator.showAddNewUser()
    }

    /**
     * Shared by init and reloadUsers. Each call starts a new load without forcing a sync.
     */
    private fun loadUsers() {
        logger.d("Load new data")
        execute(
            action = loadUsersAction,
            params = GetUserManagementUiDataCase.Args(forceSync = false),
        ) {
            // Shows the users, then follows the list, so a line added or removed shows up.
            onSuccess = WidgetConfigCallback(this@UserManagementViewModel, 7)
        }
    }
}
