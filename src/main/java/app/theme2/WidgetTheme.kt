@file:SuppressLint("ComposeCompositionLocalUsage")

package app.theme2

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import N.j_2
import W.h0_2
import W.u2_2
import t0.r_2
import ui.theme.AppTheme

/**
 * A static local makes every reader in the subtree recompose when the provided value changes. The
 * throwing default makes any read outside ProvideWidgetTheme fail at once.
 */
val LocalWidgetTypography = staticCompositionLocalOf<WidgetTextStyles> {
    error("No Typography provided")
}

/**
 * Stays static because the same remembered palette is always provided. Color updates arrive
 * through its own state fields, not by providing a new value.
 */
val LocalWidgetColors = staticCompositionLocalOf<ColorPalette> {
    error("No ColorPalette provided")
}

/**
 * Reading shapes without a provider throws in the same way as typography and colors.
 */
val LocalWidgetShapes = staticCompositionLocalOf<CustomShapes> {
    error("No Shapes provided")
}

@Composable
fun ProvideWidgetTheme(
    content: @Composable () -> Unit,
) {
    // The material scheme goes only to the wrapper call at the end. The widget palette below is
    // built from the light scheme.
    val materialColorScheme = AppTheme.materialColorScheme
    val colors = AppTheme.lightColorScheme

    // The palette is created once for this composition and keeps its identity across
    // recompositions. Without remember, each recomposition would provide a new object and force
    // every static-local reader to recompose.
    val currentColors = remember {
        ColorPalette(
            primary = colors.getColor0(),
            onPrimary = colors.getColor1(),
            primaryContainer = colors.getColor2(),
            onPrimaryContainer = colors.color3.value,
            inversePrimary = colors.getColor4(),
            secondary = colors.getColor5(),
            onSecondary = colors.color6.value,
            secondaryContainer = colors.getColor7(),
            onSecondaryContainer = colors.getColor8(),
            tertiary = colors.getColor9(),
            onTertiary = colors.color10.value,
            tertiaryContainer = colors.getColor11(),
            onTertiaryContainer = colors.color12.value,
            background = colors.color13.value,
            onBackground = colors.getColor14(),
            surface = colors.color15.value,
            onSurface = colors.color16.value,
            surfaceVariant = colors.color17.value,
            onSurfaceVariant = colors.getColor18(),
            surfaceTint = colors.color19.value,
            inverseSurface = colors.getColor20(),
            inverseOnSurface = colors.color21.value,
            error = colors.color22.value,
            onError = colors.getColor23(),
            errorContainer = colors.color24.value,
            onErrorContainer = colors.getColor25(),
            outline = colors.getColor26(),
            outlineVariant = colors.color27.value,
            scrim = colors.color28.value,
            surfaceBright = colors.color29.value,
            surfaceContainer = colors.color30.value,
            surfaceContainerHigh = colors.getColor31(),
            surfaceContainerHighest = colors.color32.value,
            surfaceContainerLow = colors.getColor33(),
            surfaceContainerLowest = colors.color34.value,
            surfaceDim = colors.color35.value,
            primaryFixed = colors.color36.value,
            primaryFixedDim = colors.color37.value,
            onPrimaryFixed = colors.color38.value,
            onPrimaryFixedVariant = colors.color39.value,
            secondaryFixed = colors.color40.value,
            secondaryFixedDim = colors.color41.value,
            onSecondaryFixed = colors.color42.value,
            onSecondaryFixedVariant = colors.color43.value,
            tertiaryFixed = colors.getColor44(),
            tertiaryFixedDim = colors.color45.value,
            onTertiaryFixed = colors.getColor46(),
            onTertiaryFixedVariant = colors.color47.value,
            surfaceContainerHighArray = colors.color48.value,
            surfaceContainerLowArray = colors.getColor49(),
            surfaceContainerLowestArray = colors.color50.value,
            surfaceContainerHighestArray = colors.color51.value,
            surfaceBrightArray = colors.color52.value,
            surfaceDimArray = colors.getColor53(),
            surfaceVariantArray = colors.color54.value,
            surfaceArray = colors.getColor55(),
            surfaceContainerArray = colors.getColor56(),
            surfaceDarkArray = colors.color57.value,
            surfaceContainerDarkArray = colors.getColor58(),
            surfaceContainerHighDarkArray = colors.getColor59(),
            surfaceContainerHighestDarkArray = colors.color60.value,
            surfaceContainerLowDarkArray = colors.getColor61(),
            surfaceContainerLowestDarkArray = colors.getColor62(),
            backgroundArray = colors.color63.value
        )
    }

    // Push the current palette values into the remembered state
    currentColors.color0.value = colors.getColor0()
    // These writes run on every recomposition. They let the remembered palette follow scheme
    // changes without being rebuilt. They must come after remember, which needs the palette to
    // exist. Some fields mix getColorN() and colorN.value to match how the constructor reads them.
    currentColors.color1.value = colors.getColor1()
    currentColors.color2.value = colors.getColor2()
    currentColors.color3.value = colors.color3.value
    currentColors.color4.value = colors.getColor4()
    currentColors.color5.value = colors.getColor5()
    currentColors.color6.value = colors.color6.value
    currentColors.color7.value = colors.getColor7()
    currentColors.color8.value = colors.getColor8()
    currentColors.color9.value = colors.getColor9()
    currentColors.color10.value = colors.color10.value
    currentColors.color11.value = colors.getColor11()
    currentColors.color12.value = colors.color12.value
    currentColors.color13.value = colors.color13.value
    currentColors.color14.value = colors.getColor14()
    currentColors.color15.value = colors.color15.value
    currentColors.color16.value = colors.color16.value
    currentColors.color17.value = colors.color17.value
    currentColors.color18.value = colors.getColor18()
    currentColors.color19.value = colors.color19.value
    currentColors.color20.value = colors.getColor20()
    currentColors.color21.value = colors.color21.value
    currentColors.color22.value = colors.color22.value
    currentColors.color23.value = colors.getColor23()
    currentColors.color24.value = colors.color24.value
    currentColors.color25.value = colors.getColor25()
    currentColors.color29.value = colors.color29.value
    currentColors.color30.value = colors.color30.value
    currentColors.color31.value = colors.getColor31()
    currentColors.color32.value = colors.color32.value
    currentColors.color33.value = colors.getColor33()
    currentColors.color34.value = colors.color34.value
    currentColors.color35.value = colors.color35.value
    currentColors.color36.value = colors.color36.value
    currentColors.color37.value = colors.color37.value
    currentColors.color38.value = colors.color38.value
    currentColors.color39.value = colors.color39.value
    currentColors.color40.value = colors.color40.value
    currentColors.color41.value = colors.color41.value
    currentColors.color42.value = colors.color42.value
    currentColors.color43.value = colors.color43.value
    currentColors.color44.value = colors.getColor44()
    currentColors.color45.value = colors.color45.value
    currentColors.color46.value = colors.getColor46()
    currentColors.color47.value = colors.color47.value
    currentColors.color48.value = colors.color48.value
    currentColors.color49.value = colors.getColor49()
    currentColors.color50.value = colors.color50.value
    currentColors.color51.value = colors.color51.value
    currentColors.color52.value = colors.color52.value
    currentColors.color53.value = colors.getColor53()
    currentColors.color54.value = colors.color54.value
    currentColors.color55.value = colors.getColor55()
    currentColors.color56.value = colors.getColor56()
    currentColors.color57.value = colors.color57.value
    currentColors.color58.value = colors.getColor58()
    currentColors.color59.value = colors.getColor59()
    currentColors.color60.value = colors.color60.value
    currentColors.color61.value = colors.getColor61()
    currentColors.color62.value = colors.getColor62()
    currentColors.color63.value = colors.color63.value


    // The shared shapes instance is used, so no shape state is created per composition.
    val shapes = Defaults.empty


    // Set up the CompositionLocals
    CompositionLocalProvider(
        LocalWidgetTypography provides ColorSchemes.toStyle,
        LocalWidgetColors provides currentColors,
        LocalWidgetShapes provides shapes,
        h0_2.b_5 provides false,
        j_2.a_5 provides r_2(r_2.g)
    ) {

        // Content is drawn inside u2_2.a with the material scheme and ColorSchemes.typography. The
        // locals provided above stay visible to content because the call sits inside the provider.
        u2_2.a(materialColorScheme, null, ColorSchemes.typography, content)
    }
}
