package app.theme2

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * All four weights resolve inside this one family, so a style that asks for a weight not listed
 * here gets a platform-synthesized or nearest match instead of a bundled face.
 */
private val displayFontFamily = FontFamily(
    Font(R.font.aspekta_400_regular, FontWeight.m),
    Font(R.font.aspekta_500_medium, FontWeight.n),
    Font(R.font.aspekta_600_semibold, FontWeight.p),
    Font(R.font.aspekta_700_bold, FontWeight.q)
)

// Custom TextStyle definitions for use in different themes
val headlineLarge = TextStyle(
    fontSize = 48.sp,
    fontWeight = FontWeight.q,
    fontFamily = displayFontFamily,
    lineHeight = 52.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Sizes step down through the display styles with line heights kept at or above the font size, for
 * example 36 over 44, so glyphs are not clipped even with font padding included.
 */
val headlineMedium = TextStyle(
    fontSize = 36.sp,
    fontWeight = FontWeight.q,
    fontFamily = displayFontFamily,
    lineHeight = 44.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

val titleLarge = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.p,
    fontFamily = displayFontFamily,
    lineHeight = 36.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

val titleMedium = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.p,
    fontFamily = displayFontFamily,
    lineHeight = 32.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Unlike the smaller body styles this one uses weight p, so copies that set p leave it unchanged.
 */
val bodyLarge = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.p,
    fontFamily = displayFontFamily,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

val bodyMedium = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.m,
    fontFamily = displayFontFamily,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

val bodySmall = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.m,
    fontFamily = displayFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * At 13 over 20 this has more leading than its size suggests, matching bodySmall's line height
 * rather than scaling down.
 */
val labelLarge = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.m,
    fontFamily = displayFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

val labelSmall = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.m,
    fontFamily = displayFontFamily,
    lineHeight = 16.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

// Uses its own single-font family instead of the display family
val navigationLabel = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.m,
    fontFamily = FontFamily(Font(2131296256)),
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * This and bodyMediumEmphasisStyle return identical styles, since both copy bodyMedium with weight
 * p.
 */
fun CustomTypography.bodyMediumStyle(): TextStyle {
    return this.bodyMedium.copy(fontWeight = FontWeight.p)
}

fun CustomTypography.bodyMediumEmphasisStyle(): TextStyle {
    return this.bodyMedium.copy(fontWeight = FontWeight.p)
}

fun CustomTypography.bodyStyle(): TextStyle {
    return this.bodySmall.copy(fontWeight = FontWeight.p)
}

fun CustomTypography.bodyStyleMedium(): TextStyle {
    return this.bodySmall.copy(fontWeight = FontWeight.n)
}

/**
 * The two copy calls chain, so the decoration from the first survives into the second, which
 * changes only the weight.
 */
fun CustomTypography.bodyStyleBold(): TextStyle {
    return this.bodySmall.copy(textDecoration = TextDecoration.c)
        .copy(fontWeight = FontWeight.n)
}

fun CustomTypography.labelStyle(): TextStyle {
    return this.label.copy(fontWeight = FontWeight.p)
}

fun CustomTypography.labelStyleMedium(): TextStyle {
    return this.label.copy(fontWeight = FontWeight.n)
}

/**
 * Builds on labelStyleMedium, so a change to that weight carries into this style too.
 */
fun CustomTypography.labelStyleBold(): TextStyle {
    return labelStyleMedium().copy(textDecoration = TextDecoration.c)
}

fun CustomTypography.captionStyle(): TextStyle {
    return this.caption.copy(fontWeight = FontWeight.p)
}

fun CustomTypography.captionStyleMedium(): TextStyle {
    return this.caption.copy(fontWeight = FontWeight.n)
}

fun CustomTypography.captionStyleBold(): TextStyle {
    return captionStyleMedium().copy(textDecoration = TextDecoration.c)
}

/**
 * Reads the subtitle slot, which customTypography fills with titleMedium, and overrides only the
 * weight.
 */
fun CustomTypography.overlineStyle(): TextStyle {
    return this.subtitle.copy(fontWeight = FontWeight.q)
}
