package app.theme2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ColorStates(
    background: Long,
    textPrimary: Long,
    textSecondary: Long,
    accent: Long,
    error: Long,
    divider: Long
) {
    /**
     * Each Long becomes a Color once, at construction. Mutable state lets readers recompose when
     * a color is replaced later.
     */
    val backgroundState = mutableStateOf(Color(background))
    val textPrimaryState = mutableStateOf(Color(textPrimary))
    val textSecondaryState = mutableStateOf(Color(textSecondary))
    val accentState = mutableStateOf(Color(accent))
    val errorState = mutableStateOf(Color(error))
    val dividerState = mutableStateOf(Color(divider))
}
