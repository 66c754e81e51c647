/*
 * Pairs a day and a night ColorStates into Glance color providers that choose by dark mode; the
 * aliases below return the same providers under the widgets' names.
 */
package app.theme2

import androidx.glance.color.ColorProvider
import androidx.glance.unit.ColorProvider

class DayNightColors(day: ColorStates, night: ColorStates) {
    /**
     * Each state value is read once here, so a later change to a ColorStates field does not reach
     * an existing instance.
     */
    val background: ColorProvider = ColorProvider(day.backgroundState.value, night.backgroundState.value)
    val primary: ColorProvider = ColorProvider(day.textPrimaryState.value, night.textPrimaryState.value)
    val valueTint: ColorProvider = ColorProvider(day.textSecondaryState.value, night.textSecondaryState.value)
    val secondary: ColorProvider = ColorProvider(day.accentState.value, night.accentState.value)
    val error: ColorProvider = ColorProvider(day.errorState.value, night.errorState.value)
    val divider: ColorProvider = ColorProvider(day.dividerState.value, night.dividerState.value)

    // The widgets name the same pairs in their own words
    val primaryText: ColorProvider get() = primary
    val outline: ColorProvider get() = primary
    val secondaryText: ColorProvider get() = valueTint
    val normalColor: ColorProvider get() = secondary
    val lowColor: ColorProvider get() = error
}
