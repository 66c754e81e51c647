package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A gap in a row; [modifier] gives its width. */
@Composable
fun HorizontalSpace(modifier: Modifier) = Spacer(modifier = modifier)
