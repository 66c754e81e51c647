/*
 * Provides the home-screen widgets' theme. AppThemeContent pairs each Material colour slot from
 * the light and dark schemes into a Glance ColorProvider. It then installs widget typography and
 * day/night widget colours in two static composition locals and runs content inside GlanceTheme.
 * The AppTheme object reads those locals back, so its getters work only inside an AppThemeContent
 * call; anywhere else the locals' default lambdas throw. Glance picks the day or night side of
 * each provider from the device's night mode.
 */
@file:SuppressLint("ComposeCompositionLocalUsage")

package app.theme2

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProvider
import androidx.glance.color.colorProviders

/**
 * A static local is read without tracking, so providing a different value recomposes the whole
 * subtree below the provider. The default lambda runs only when no provider encloses the read, and
 * it throws IllegalStateException through error().
 */
val LocalGlanceColors = staticCompositionLocalOf<DayNightColors> {
    error("No widget colors were provided")
}

/**
 * Like LocalGlanceColors, this fails fast when no enclosing provider exists instead of falling
 * back to a default.
 */
val LocalGlanceTypography = staticCompositionLocalOf<CustomWidgetTypography> {
    error("No widget typography was provided")
}

/**
 * The home-screen widgets' theme, as AppThemeContent provides it.
 */
object AppTheme {
    /**
     * Both getters are read-only composables, so they can be called only from composable code and
     * add no group of their own. Each returns the value of the nearest enclosing provider.
     */
    val colors: DayNightColors
        @Composable @ReadOnlyComposable get() = LocalGlanceColors.current

    val typography: CustomWidgetTypography
        @Composable @ReadOnlyComposable get() = LocalGlanceTypography.current
}

@Composable
fun AppThemeContent(content: @Composable () -> Unit) {

    // The day side of each pair below comes from the light scheme and the night side from the dark.
    val day = lightMaterialColorScheme
    val night = darkMaterialColorScheme

    // Each pair holds the same color slot from both schemes
    val colors = colorProviders(
        primary = ColorProvider(day.primary, night.primary),
        onPrimary = ColorProvider(day.onPrimary, night.onPrimary),
        primaryContainer = ColorProvider(day.primaryContainer, night.primaryContainer),
        onPrimaryContainer = ColorProvider(day.onPrimaryContainer, night.onPrimaryContainer),
        secondary = ColorProvider(day.secondary, night.secondary),
        onSecondary = ColorProvider(day.onSecondary, night.onSecondary),
        secondaryContainer = ColorProvider(day.secondaryContainer, night.secondaryContainer),
        onSecondaryContainer = ColorProvider(day.onSecondaryContainer, night.onSecondaryContainer),
        tertiary = ColorProvider(day.tertiary, night.tertiary),
        onTertiary = ColorProvider(day.onTertiary, night.onTertiary),
        tertiaryContainer = ColorProvider(day.tertiaryContainer, night.tertiaryContainer),
        onTertiaryContainer = ColorProvider(day.onTertiaryContainer, night.onTertiaryContainer),
        error = ColorProvider(day.error, night.error),
        errorContainer = ColorProvider(day.errorContainer, night.errorContainer),
        onError = ColorProvider(day.onError, night.onError),
        onErrorContainer = ColorProvider(day.onErrorContainer, night.onErrorContainer),
        background = ColorProvider(day.background, night.background),
        onBackground = ColorProvider(day.onBackground, night.onBackground),
        surface = ColorProvider(day.surface, night.surface),
        onSurface = ColorProvider(day.onSurface, night.onSurface),
        surfaceVariant = ColorProvider(day.surfaceVariant, night.surfaceVariant),
        onSurfaceVariant = ColorProvider(day.onSurfaceVariant, night.onSurfaceVariant),
        outline = ColorProvider(day.outline, night.outline),
        inverseOnSurface = ColorProvider(day.inverseOnSurface, night.inverseOnSurface),
        inverseSurface = ColorProvider(day.inverseSurface, night.inverseSurface),
        inversePrimary = ColorProvider(day.inversePrimary, night.inversePrimary),
        widgetBackground = ColorProvider(day.secondaryContainer, night.secondaryContainer),
    )

    // Providers are installed before GlanceTheme runs, so content inside it can read both locals.
    CompositionLocalProvider(
        LocalGlanceTypography provides CustomWidgetTypography(),
        LocalGlanceColors provides DayNightColors(widgetColorsDay, widgetColorsNight),
    ) {
        // widgetBackground is the one slot not copied from its own name: it takes
        // secondaryContainer from both schemes. Editing secondaryContainer in either scheme
        // therefore also changes the widget background for that mode.
        GlanceTheme(colors) {
            content()
        }
    }
}
