/*
 * Adapts shared types to the user management flow: the ClearBackStack event, the remove-user
 * confirmation built from a UserData, and short names for navigator calls. The confirmation is
 * created with its primary button not loading and isMasterAccount set. It also carries the
 * UserData it was built from.
 */
package usermanagement3

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.navigation.menu.MenuNavigator
import app.removeuser.RemoveUserUiLayout
import app.resources.ResourceRefs
import kotlinx.collections.immutable.persistentListOf
import text.FormattedText
import text.TextBuilder

// Names the user management view model uses for its events, layouts and navigation.

/**
 * Asks the screen to make the user management screen the root of its stack.
 */
data object ClearBackStack : UserManagementComponentBase()

/**
 * The confirmation asking to remove this user, with the phone number highlighted in the message.
 */
internal fun UserData.getRemoveUserUiLayout(): RemoveUserUiLayout = RemoveUserUiLayout(
    title = TextBuilder.fromResource(ResourceRefs.settings_removeUserDialog_title),
    message = PartiallyFormatedText(
        FormattedText(ResourceRefs.settings_removeUserDialog_message, listOf(TextBuilder.fromString(phoneNumber))),
        persistentListOf(TextBuilder.fromString(phoneNumber)),
    ),
    primaryButtonText = TextBuilder.fromResource(ResourceRefs.settings_removeUserDialog_ok),
    secondaryButtonText = TextBuilder.fromResource(ResourceRefs.DIALOG_CANCEL),
    isPrimaryButtonLoading = false,
    isMasterAccount = true,
    userData = this,
)

/**
 * Binds the flag by the name isPrimaryButtonLoading. This wrapper's own parameter is named
 * isLoading, so the call reaches the other function of that name rather than calling itself.
 */
internal fun RemoveUserUiLayout.copyWithPrimaryButtonLoading(isLoading: Boolean) =
    copyWithPrimaryButtonLoading(isPrimaryButtonLoading = isLoading)


/**
 * Names the argument args, which only the navigator's own function takes, so this wrapper does not
 * call itself.
 */
internal fun SignedInNavigator.openContactPermission(contactPermissionArgs: ContactPermissionArgs): Unit =
    openContactPermission(args = contactPermissionArgs)

/** Leaves the user management flow. */
internal fun MenuNavigator.finishFlow() = navigateBack()

/**
 * Goes to the menu navigator's settings destination.
 */
internal fun MenuNavigator.openUserSettings() = openSettings()
