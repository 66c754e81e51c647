package telmetec

import A4.TelmeTecScreenUi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import elnolix.TelmeTecScreenComponent

/** The menu's roaming data limit entry. */
@Composable
fun TelmeTecUi(feature: TelmeTecScreenComponent, modifier: Modifier) =
    TelmeTecScreenUi(screen = feature, modifier = modifier)
