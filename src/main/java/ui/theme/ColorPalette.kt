/*
 * Declares the palette constants read by AppTheme, each built once from a literal through T_2.d,
 * T_2.b or T_2.e when ColorPalette is first accessed. Many names share one literal, but each is
 * its own value, so editing one leaves its twins unchanged.
 */
package ui.theme

import t0.T_2

object ColorPalette {
    val BLACK = T_2.d(0xFF000000L)
    val DARK_GRAY = T_2.d(0xFF666666L)
    val MID_GRAY = T_2.d(0xFF949494L)
    val LIGHT_GRAY = T_2.d(0xFFCCCCCCL)
    val RED = T_2.d(0xFFEA4335L)
    val WHITE = T_2.d(0xFFFFFFFFL)
    /**
     * WHITE, WHITE_PURE, SNOW, PAPER and WHITE_4 share one literal, and AppTheme passes them into
     * different slots.
     */
    val WHITE_PURE = T_2.d(0xFFFFFFFFL)
    val GREEN = T_2.d(0xFF3AA24BL)
    val OFF_WHITE = T_2.d(0xFFF7F7F7L)
    val SNOW = T_2.d(0xFFFFFFFFL)
    val SMOKE = T_2.d(0xFFEBEBEBL)
    val SILVER = T_2.d(0xFFE6E6E6L)
    val ASH = T_2.d(0xFFCCCCCCL)
    /**
     * DISABLED_ALPHA, HAIRLINE_ALPHA and HAIRLINE_ALPHA_2 go through T_2.e with a Float instead of
     * a hex literal, yet tokens receives them positionally alongside the hex-built values.
     */
    val DISABLED_ALPHA = T_2.e(0.3f)
    val BLACK_SHADE = T_2.d(0xFF000000L)
    val AMBER = T_2.d(0xFFFED900L)
    val MIST = T_2.d(0xFFF3F7F3L)
    val SAGE = T_2.d(0xFF9BC6A0L)
    val GREEN_2 = T_2.d(0xFF3AA24BL)
    val FOREST = T_2.d(0xFF2F843DL)
    val PAPER = T_2.d(0xFFFFFFFFL)
    val CREAM = T_2.d(0xFFFFFBF2L)
    val BUTTER = T_2.d(0xFFFEE693L)
    val AMBER_2 = T_2.d(0xFFFED900L)
    val GOLD = T_2.d(0xFFCFB100L)
    val BLACK_3 = T_2.d(0xFF000000L)
    val SHADOW = T_2.d(0x99000000L)
    /**
     * SHADOW_LIGHT, SHADOW_FAINT and SCRIM go through T_2.b with Int literals, while SHADOW uses
     * T_2.d with a Long literal.
     */
    val SHADOW_LIGHT = T_2.b(0x33000000)
    val SHADOW_FAINT = T_2.b(0x1A000000)
    val SILVER_2 = T_2.d(0xFFE6E6E6L)
    val LIGHT_GRAY_3 = T_2.d(0xFFCCCCCCL)
    val BLACK_4 = T_2.d(0xFF000000L)
    val CHARCOAL = T_2.d(0xFF333333L)
    val WHITE_4 = T_2.d(0xFFFFFFFFL)
    val MIST_2 = T_2.d(0xFFF3F7F3L)
    val SAGE_2 = T_2.d(0xFF9BC6A0L)
    val GREEN_3 = T_2.d(0xFF3AA24BL)
    val FOREST_2 = T_2.d(0xFF2F843DL)
    val CREAM_2 = T_2.d(0xFFFFFBF2L)
    val BUTTER_2 = T_2.d(0xFFFEE693L)
    val AMBER_3 = T_2.d(0xFFFED900L)
    val GOLD_2 = T_2.d(0xFFCFB100L)
    val ROSE = T_2.d(0xFFFDF3F2L)
    val ROSE_2 = T_2.d(0xFFF15D57L)
    val RED_2 = T_2.d(0xFFEA4335L)
    val DARK_RED = T_2.d(0xFFBF372BL)
    val BLACK_5 = T_2.d(0xFF000000L)
    val MID_GRAY_2 = T_2.d(0xFF949494L)
    val ASH_2 = T_2.d(0xFFCCCCCCL)
    val SMOKE_2 = T_2.d(0xFFEBEBEBL)
    val CORAL_2 = T_2.d(0xFFF15D57L)
    val SILVER_3 = T_2.d(0xFFE6E6E6L)
    val HAIRLINE_ALPHA = T_2.e(0.05f)
    val HAIRLINE_ALPHA_2 = T_2.e(0.05f)
    val GREEN_4 = T_2.d(0xFF3AA24BL)
    /**
     * AppTheme reads DARK_OLIVE, GREEN_5, DARK_GRAY_2 and SCRIM for the dark base colours, and
     * DARK_OLIVE and GREEN_5 for the dark scheme as well.
     */
    val DARK_OLIVE = T_2.d(0xFF1E1E20L)
    val GREEN_5 = T_2.d(0xFF3AA24BL)
    val DARK_GRAY_2 = T_2.d(0xFF474747L)
    val SCRIM = T_2.b(0x12FFFFFF)
    val SAGE_3 = T_2.d(0xFF9BC6A0L)
    val GREEN_6 = T_2.d(0xFF3AA24BL)
    val FOREST_3 = T_2.d(0xFF2F843DL)
    val ASH_3 = T_2.d(0xFFCCCCCCL)
    val BLACK_6 = T_2.d(0xFF000000L)
    val CHARCOAL_2 = T_2.d(0xFF333333L)
    val MID_GRAY_3 = T_2.d(0xFF949494L)
    val BLACK_7 = T_2.d(0xFF000000L)
    val DARK_GRAY_3 = T_2.d(0xFF666666L)
}
