package faq

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The menu's FAQ entry. */
@Composable
fun FaqScreen(feature: FaqComponent, modifier: Modifier) =
    app.faq2.FaqScreen(screen = feature, modifier = modifier)
