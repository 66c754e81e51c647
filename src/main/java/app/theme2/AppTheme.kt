@file:SuppressLint("ComposeCompositionLocalUsage")

package app.theme2

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import ui.theme.AppTheme
import ui.theme.ColorPairsTheme

/**
 * Static locals make every reader recompose when the value changes, so this suits values set once
 * per theme; reading it with no provider throws at composition.
 */
val LocalCustomColors = staticCompositionLocalOf<CustomColors> {
    error("No CustomColors were provided")
}

/**
 * Like LocalCustomColors, this fails fast when no enclosing provider exists instead of falling
 * back to a default.
 */
val LocalCustomTypography = staticCompositionLocalOf<TypographyVariant> {
    error("No CustomTypography were provided")
}

@Composable
fun AppThemeContent(content: @Composable () -> Unit) {

    // The day side of each pair below comes from titleStyle and the night side from subtitleStyle.
    val titleStyle = AppTheme.titleTextStyle
    val subtitleStyle = AppTheme.subtitleTextStyle

    // Each pair holds the same color slot from both schemes
    val backgroundColorsScheme = ColorPairs(
        ColorPair(day = titleStyle.a, night = subtitleStyle.a),
        ColorPair(day = titleStyle.b, night = subtitleStyle.b),
        ColorPair(day = titleStyle.c, night = subtitleStyle.c),
        ColorPair(day = titleStyle.d, night = subtitleStyle.d),
        ColorPair(day = titleStyle.f, night = subtitleStyle.f),
        ColorPair(day = titleStyle.g, night = subtitleStyle.g),
        ColorPair(day = titleStyle.h, night = subtitleStyle.h),
        ColorPair(day = titleStyle.i, night = subtitleStyle.i),
        ColorPair(day = titleStyle.j, night = subtitleStyle.j),
        ColorPair(day = titleStyle.k, night = subtitleStyle.k),
        ColorPair(day = titleStyle.l, night = subtitleStyle.l),
        ColorPair(day = titleStyle.m, night = subtitleStyle.m),
        ColorPair(day = titleStyle.w, night = subtitleStyle.w),
        ColorPair(day = titleStyle.y_3, night = subtitleStyle.y_3),
        ColorPair(day = titleStyle.x, night = subtitleStyle.x),
        ColorPair(day = titleStyle.z, night = subtitleStyle.z),
        ColorPair(day = titleStyle.n, night = subtitleStyle.n),
        ColorPair(day = titleStyle.o, night = subtitleStyle.o),
        ColorPair(day = titleStyle.p, night = subtitleStyle.p),
        ColorPair(day = titleStyle.q, night = subtitleStyle.q),
        ColorPair(day = titleStyle.r, night = subtitleStyle.r),
        ColorPair(day = titleStyle.s, night = subtitleStyle.s),
        ColorPair(day = titleStyle.A, night = subtitleStyle.A),
        ColorPair(day = titleStyle.v, night = subtitleStyle.v),
        ColorPair(day = titleStyle.u, night = subtitleStyle.u),
        ColorPair(day = titleStyle.e, night = subtitleStyle.e),
        ColorPair(
            day = Neutral.adjustColorTone(titleStyle.h),
            night = Neutral.adjustColorTone(subtitleStyle.h),
        )
    )

    // Providers are installed before ColorPairsTheme runs, so content inside it can read all three
    // locals.
    CompositionLocalProvider(
        LocalCustomTypography provides TypographyVariant(0),
        LocalCustomColors provides CustomColors(AppTheme.customColorsDay, AppTheme.customColorsNight),
        LocalMotionScheme provides DefaultMotionScheme,
    ) {
        // The final pair is derived from slot h of each scheme through Neutral.adjustColorTone, so
        // it follows any change to h.
        ColorPairsTheme(backgroundColorsScheme) {
            content()
        }
    }
}
