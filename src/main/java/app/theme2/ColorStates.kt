package app.theme2

import androidx.compose.runtime.mutableStateOf
import t0.r_2

class ColorStates(
    primary : Long,
    secondary: Long,
    tertiary: Long,
    surface: Long,
    background: Long,
    error: Long,
    outline: Long,
    onPrimary: Long
) {
    /**
     * Each Long goes through r_2 once, at construction. Mutable state lets readers recompose when
     * a color is replaced later.
     */
    val primaryState = mutableStateOf(r_2(primary))
    val secondaryState = mutableStateOf(r_2(secondary))
    val tertiaryState  = mutableStateOf(r_2(tertiary))

    val surfaceState = mutableStateOf(r_2(surface))
    val backgroundState = mutableStateOf(r_2(background))
    val errorState = mutableStateOf(r_2(error))
    val outlineState = mutableStateOf(r_2(outline))
    val onPrimaryState = mutableStateOf(r_2(onPrimary))
}
