/*
 * Renames the members of the user management component, state and listener to the names the screen
 * reads. Each getter or call forwards to exactly one member and adds no logic.
 */
package usermanagement

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import app.removeuser.RemoveUserUiLayout
import componentBase.withViewModel
import kotlinx.coroutines.flow.StateFlow
import text.TitleText
import ui.error.UiError
import usage.LoadingStatus
import usermanagement3.UserManagementComponent
import usermanagement3.UserManagementListener
import usermanagement3.UserManagementViewModel
import usermanagement3.UserManagementViewState

// The user management screen reads the component, state and listener under the names below.

internal val UserManagementComponent.state: StateFlow<UserManagementViewState> get() = stateFlow

/** The component keeps the view model in its instance keeper, so this is its own one. */
internal val UserManagementComponent.listener: UserManagementListener get() = withViewModel<UserManagementViewModel>()

internal val UserManagementViewState.error: UiError? get() = errorLayout

internal val UserManagementViewState.loadingState: LoadingStatus get() = contentLoadingStatus

/**
 * This and success both read RemoveUserUiLayout values from separate fields, so each may be null
 * or set independently.
 */
internal val UserManagementViewState.deleteConfirmation: RemoveUserUiLayout? get() = removeUserConfirmationLayout

internal val UserManagementViewState.success: RemoveUserUiLayout? get() = userRemovedSuccessLayout

internal val PartiallyFormatedText.text: TitleText get() = completeText

/** The account's own numbers come first; the accounts this number is linked to are the others. */
internal val UserManagementUiData.userList: UserManagementUiData get() = this

/**
 * otherUsers reads masterUsers, and userList above returns the data itself, so both reads start
 * from one object.
 */
internal val UserManagementUiData.otherUsers: List<UserData> get() = masterUsers

/**
 * Each handler below forwards to exactly one listener method and returns what that method returns.
 */
internal fun UserManagementListener.onRetry() = reloadUsers()

internal fun UserManagementListener.onBack() = navigateBack()

internal fun UserManagementListener.onDeleteUserConfirmed() = removeUser()

internal fun UserManagementListener.onDismissDeleteConfirmationLayout() = dismissRemoveUserLayouts()

internal fun UserManagementListener.onDismissSuccessLayout() = hideUserRemovedSuccess()

internal fun UserManagementListener.onDismissErrorDialog() = clearErrors()

/** The main account opens its settings; any other user is offered for removal. */
internal fun UserManagementListener.onUserClick(user: UserData) = UserClickHandler(user, this).invoke()

/**
 * Opens the settings directly, without UserClickHandler deciding by user.
 */
internal fun UserManagementListener.onMainUserAccountClick() = openUserSettings()
