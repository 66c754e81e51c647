package app.theme2

import u2.c_2

/**
 * Each color is read from the day and night states once, here. Later writes to either ColorStates
 * do not change an instance already built.
 */
class DayNightColors(day: ColorStates, night: ColorStates) {
    val primary = c_2(day.primaryState.value, night.primaryState.value)
    val secondary = c_2(day.secondaryState.value, night.secondaryState.value)
    val tertiary = c_2(day.tertiaryState.value, night.tertiaryState.value)
    val surface = c_2(day.surfaceState.value, night.surfaceState.value)
    val background = c_2(day.backgroundState.value, night.backgroundState.value)
    val error = c_2(day.errorState.value, night.errorState.value)
    val outline = c_2(day.outlineState.value, night.outlineState.value)
    val onPrimary = c_2(day.onPrimaryState.value, night.onPrimaryState.value)
}
