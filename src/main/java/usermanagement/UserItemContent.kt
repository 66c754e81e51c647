/*
 * Recomposes UserListItem with the captured user, selected user, click action and modifier, using
 * the composer it is given and changed flags recomputed from a fixed constant.
 */
package usermanagement

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import ui.arch.ComposerUtils

class UserItemContent(
    val user: UserData,
    val selectedUser: UserData,
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        UserListItem(user, selectedUser, onClick, modifier, composer, ComposerUtils.updateChangedFlags(3073))
    }
}
