/*
 * Lets callers that hold a Composer and a changed mask run the UserListItem and UserScreen
 * composables with that composer. runComposable invokes the composable lambda as a function of the
 * composer and the value 0, and the changed argument of both wrappers is not passed along.
 */
package usermanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import usermanagement3.UserManagementComponent

/** Runs [body] with [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, body: @Composable () -> Unit) =
    (body as (Composer, Int) -> Unit).invoke(composer, 0)

/** [UserListItem] as the compiled restart lambda ([UserItemContent]) calls it, with its composer. */
@Suppress("UNUSED_PARAMETER")
internal fun UserListItem(
    user: UserData,
    selectedUser: UserData,
    onClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    runComposable(composer) { UserListItem(user, selectedUser, onClick, modifier) }
}

/** [UserScreen] as the compiled restart lambda ([ScreenContent]) calls it, with its composer. */
@Suppress("UNUSED_PARAMETER")
internal fun UserScreen(screen: UserManagementComponent, modifier: Modifier, composer: Composer, changed: Int) {
    runComposable(composer) { UserScreen(screen, modifier) }
}
