/*
 * Composes the linked users list and its rows. The first function narrows the screen's view state
 * to its content data and hands it to another UserListContent overload. UserItemContent draws one
 * row and reports a tap through onClick, leaving the selection itself to the caller.
 */
package usermanagement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.textfield.ui.InitialTextField
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import usermanagement3.UserManagementListener
import usermanagement3.UserManagementViewState

/** The list of the screen's state: its users. */
@Composable
fun UserListContent(
    users: UserManagementViewState,
    screenNavigator: UserManagementListener,
    modifier: Modifier,
) {
    // Only contentData is passed on; the loading and error fields of the state are not read here.
    UserListContent(users = users.contentData, screenNavigator = screenNavigator, modifier = modifier)
}

/**
 * One user of the list (the row [PersonalizationScreenUiKt] draws in compiled form): the initial,
 * the name and the number, a check mark on the user the app currently shows ([selectedUser]) and
 * the account icon, which differs for the main account.
 */
@Composable
fun UserItemContent(
    user: UserData,
    selectedUser: UserData,
    onClick: () -> Unit,
) {
    // clickable sits before the minimum height and start padding, so the whole row, padded area
    // included, takes the tap, and the row is never shorter than itemHeight.
    Row(
        modifier = Modifier.fillMaxSize()
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = Dimens.itemHeight)
            .padding(start = Dimens.itemStartPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar's letter uses a fixed 18 sp size rather than a theme style.
        InitialTextField(user.firstLetter, Modifier.size(Dimens.avatarSize), 18.sp)
        Column(Modifier.weight(1f).padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)) {
            Text(text = user.displayName, style = LocalTypography.current.title)
            Text(text = user.phoneNumber, style = LocalTypography.current.body)
        }
        // The comparison uses ==, so the check mark appears on every user equal to selectedUser,
        // not only on the same instance.
        if (user == selectedUser) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
        }
        // The main account's icon keeps the default tint; every other user's icon is tinted
        // color32.
        if (user.isMainUserAccount) {
            Icon(painterResource(2131230883), contentDescription = null, modifier = Modifier.padding(horizontal = Dimens.iconPadding))
        } else {
            Icon(
                painterResource(2131230953),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = Dimens.iconPadding),
                tint = LocalColors.current.color32
            )
        }
    }
}
