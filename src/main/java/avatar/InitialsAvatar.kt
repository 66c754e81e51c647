/*
 * Draws the initials with InitialTextField, appending the theme's avatar size to the caller's
 * modifier and passing a fixed 20.sp value.
 */
package avatar

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.textfield.ui.InitialTextField
import app.theme2.Dimens

/** The user's [initials] in an avatar-sized circle. */
@Composable
fun InitialsAvatar(initials: String, modifier: Modifier) {
    InitialTextField(initials, modifier.size(Dimens.avatarSize), 20.sp)
}
