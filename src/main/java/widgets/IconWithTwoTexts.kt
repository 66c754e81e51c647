package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The icon with two texts of the top-up banner, which the dashboard's recharge offer shows too. */
@Composable
fun IconWithTwoTexts(modifier: Modifier) = app.topup.IconWithTwoTexts(modifier)
