package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll position of a vertically scrolling column, kept across recompositions. */
@Composable
fun rememberScrollHandle(): ScrollState = rememberScrollState()

/** Scrolls the content vertically with [handle]. */
fun Modifier.attachScroll(handle: ScrollState): Modifier = verticalScroll(handle)
