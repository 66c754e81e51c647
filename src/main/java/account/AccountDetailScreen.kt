package account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forceupdate.ScreenComponent
import q4.MyAccountScreenUi

/** The menu's My account entry; the component's account kind hosts the account view model. */
@Composable
fun AccountDetailScreen(feature: ScreenComponent, modifier: Modifier) =
    MyAccountScreenUi(screen = feature, modifier = modifier)
