package consents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import consents3.ConsentsScreenUi

/** The menu's consents entry. */
@Composable
fun ConsentsScreen(feature: ConsentsComponent, modifier: Modifier) =
    ConsentsScreenUi(screen = feature, modifier = modifier)
