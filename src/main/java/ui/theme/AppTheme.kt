/*
 * Assembles the app theme from ColorPalette values: one ThemeTokens set, light and dark
 * BaseColors, and three colour schemes built through h0_2.e. Every argument is positional, so each
 * set depends on the parameter order of the constructor or function it calls. AppTheme's
 * properties are computed once, in declaration order, when AppTheme is first accessed.
 */
package ui.theme

import designsystem.BaseColors
import designsystem.ThemeTokens
import W.h0_2
import t0.r_2

/**
 * lightBaseColors and darkBaseColors each pass eight values; where the light set passes DARK_GRAY
 * twice, the dark set passes two r_2.b results built from WHITE with the Float arguments 0.6f and
 * 0.4f.
 */
object AppTheme {

    /**
     * Passes 64 palette values in parameter order, so swapping two lines of the same type still
     * compiles but moves a colour into another slot. DARK_OLIVE, GREEN_5, DARK_GRAY_2 and SCRIM
     * are not among them.
     */
    val tokens = ThemeTokens(
        ColorPalette.BLACK,
        ColorPalette.DARK_GRAY,
        ColorPalette.MID_GRAY,
        ColorPalette.LIGHT_GRAY,
        ColorPalette.RED,
        ColorPalette.WHITE,
        ColorPalette.WHITE_PURE,
        ColorPalette.GREEN,
        ColorPalette.OFF_WHITE,
        ColorPalette.SNOW,
        ColorPalette.SMOKE,
        ColorPalette.SILVER,
        ColorPalette.ASH,
        ColorPalette.DISABLED_ALPHA,
        ColorPalette.BLACK_SHADE,
        ColorPalette.AMBER,
        ColorPalette.MIST,
        ColorPalette.SAGE,
        ColorPalette.GREEN_2,
        ColorPalette.FOREST,
        ColorPalette.PAPER,
        ColorPalette.CREAM,
        ColorPalette.BUTTER,
        ColorPalette.AMBER_2,
        ColorPalette.GOLD,
        ColorPalette.BLACK_3,
        ColorPalette.SHADOW,
        ColorPalette.SHADOW_LIGHT,
        ColorPalette.SHADOW_FAINT,
        ColorPalette.SILVER_2,
        ColorPalette.LIGHT_GRAY_3,
        ColorPalette.BLACK_4,
        ColorPalette.CHARCOAL,
        ColorPalette.WHITE_4,
        ColorPalette.MIST_2,
        ColorPalette.SAGE_2,
        ColorPalette.GREEN_3,
        ColorPalette.FOREST_2,
        ColorPalette.CREAM_2,
        ColorPalette.BUTTER_2,
        ColorPalette.AMBER_3,
        ColorPalette.GOLD_2,
        ColorPalette.ROSE,
        ColorPalette.ROSE_2,
        ColorPalette.RED_2,
        ColorPalette.DARK_RED,
        ColorPalette.BLACK_5,
        ColorPalette.MID_GRAY_2,
        ColorPalette.ASH_2,
        ColorPalette.SMOKE_2,
        ColorPalette.CORAL_2,
        ColorPalette.SILVER_3,
        ColorPalette.HAIRLINE_ALPHA,
        ColorPalette.HAIRLINE_ALPHA_2,
        ColorPalette.GREEN_4,
        ColorPalette.SAGE_3,
        ColorPalette.GREEN_6,
        ColorPalette.FOREST_3,
        ColorPalette.ASH_3,
        ColorPalette.BLACK_6,
        ColorPalette.CHARCOAL_2,
        ColorPalette.MID_GRAY_3,
        ColorPalette.BLACK_7,
        ColorPalette.DARK_GRAY_3
    )

    // Светлые базовые цвета
    val lightBaseColors = BaseColors(
        ColorPalette.SNOW,
        ColorPalette.SILVER,
        ColorPalette.BLACK,
        ColorPalette.DARK_GRAY,
        ColorPalette.DARK_GRAY,
        ColorPalette.GREEN_2,
        ColorPalette.RED_2,
        r_2.b(0.07f, ColorPalette.BLACK_5)
    )

    // Тёмные базовые цвета
    val darkBaseColors = BaseColors(
        ColorPalette.DARK_OLIVE,
        ColorPalette.DARK_GRAY_2,
        ColorPalette.WHITE,
        r_2.b(0.6f, ColorPalette.WHITE),
        r_2.b(0.4f, ColorPalette.WHITE),
        ColorPalette.GREEN_5,
        ColorPalette.DARK_RED,
        ColorPalette.SCRIM
    )

    /**
     * Takes thirteen arguments: twelve palette values and a trailing Int literal that all three
     * schemes share. BLACK fills both the eighth and tenth positions, and the list is identical to
     * defaultColorScheme's, so an edit here does not carry over there.
     */
    val lightColorScheme = h0_2.e(
        ColorPalette.GREEN_2,
        ColorPalette.PAPER,
        ColorPalette.SAGE,
        ColorPalette.AMBER_2,
        ColorPalette.BLACK_3,
        ColorPalette.BUTTER,
        ColorPalette.OFF_WHITE,
        ColorPalette.BLACK,
        ColorPalette.SNOW,
        ColorPalette.BLACK,
        ColorPalette.RED_2,
        ColorPalette.ROSE,
        -12706024
    )

    /**
     * Differs from lightColorScheme at positions one, three, four, six, seven, nine, eleven and
     * twelve, mostly by DARK_OLIVE and DARK_RED. GREEN_5 and GREEN_2 are built from the same
     * literal, so the first slot receives an equal input in both schemes.
     */
    val darkColorScheme = h0_2.e(
        ColorPalette.GREEN_5,
        ColorPalette.PAPER,
        ColorPalette.DARK_OLIVE,
        ColorPalette.GREEN_5,
        ColorPalette.BLACK_3,
        ColorPalette.DARK_OLIVE,
        ColorPalette.DARK_OLIVE,
        ColorPalette.BLACK,
        ColorPalette.DARK_OLIVE,
        ColorPalette.BLACK,
        ColorPalette.DARK_RED,
        ColorPalette.DARK_RED,
        -12706024
    )

    /**
     * A separate copy of lightColorScheme's arguments built by its own h0_2.e call; if the two
     * must stay equal, both lists have to be edited together.
     */
    val defaultColorScheme = h0_2.e(
        ColorPalette.GREEN_2,
        ColorPalette.PAPER,
        ColorPalette.SAGE,
        ColorPalette.AMBER_2,
        ColorPalette.BLACK_3,
        ColorPalette.BUTTER,
        ColorPalette.OFF_WHITE,
        ColorPalette.BLACK,
        ColorPalette.SNOW,
        ColorPalette.BLACK,
        ColorPalette.RED_2,
        ColorPalette.ROSE,
        -12706024
    )
}
