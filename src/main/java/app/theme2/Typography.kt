/*
 * Defines one display font family with four weights, base TextStyles that all keep font padding,
 * and extension getters that derive named styles from CustomTypography's slots. customTypography
 * and materialTypography map the base styles onto slots, and the getters then copy a slot and
 * change only its weight or decoration. Each getter builds its result on every read, so an edit to
 * a base style flows through the slot into every variant built on it.
 */
package app.theme2

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Compose chooses the file whose weight matches the requested one. A weight with no file, such as
 * W800 from a copy, falls back to the nearest declared weight rather than failing.
 */
private val displayFontFamily = FontFamily(
    Font(R.font.aspekta_400_regular, FontWeight.W400),
    Font(R.font.aspekta_500_medium, FontWeight.W500),
    Font(R.font.aspekta_600_semibold, FontWeight.W600),
    Font(R.font.aspekta_700_bold, FontWeight.W700)
)

// Custom TextStyle definitions for use in different themes
val headlineLarge = TextStyle(
    fontSize = 48.sp,
    fontWeight = FontWeight.W700,
    fontFamily = displayFontFamily,
    lineHeight = 52.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

val headlineMedium = TextStyle(
    fontSize = 36.sp,
    fontWeight = FontWeight.W700,
    fontFamily = displayFontFamily,
    lineHeight = 44.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * titleLarge fills the heading3, headline and title slots of customTypography, so changing it also
 * moves titleBold.
 */
val titleLarge = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.W600,
    fontFamily = displayFontFamily,
    lineHeight = 36.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * titleMedium fills heading4 and subtitle, so largeAmountStyle (24sp W600) and overlineStyle (24sp
 * W700) follow it.
 */
val titleMedium = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.W600,
    fontFamily = displayFontFamily,
    lineHeight = 32.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Unlike the smaller body styles this one uses weight W600, so copies that set W600 leave it
 * unchanged.
 */
val bodyLarge = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W600,
    fontFamily = displayFontFamily,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Fills both the body and bodyMedium slots; the W600 copies of the bodyMedium slot give 16sp
 * semibold text.
 */
val bodyMedium = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    fontFamily = displayFontFamily,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Fills the bodySmall and note slots; bodyStyle, highlightStyle and warning all turn it into 14sp
 * W600.
 */
val bodySmall = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontFamily = displayFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * labelLarge fills the label slot, so labelStyle, labelBold, labelSelected and labelStyleBold are
 * 13sp on the 20sp line height shared with bodySmall.
 */
val labelLarge = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.W400,
    fontFamily = displayFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Fills the caption slot, which captionStyle, footnote and supportingTextStyle read.
 */
val labelSmall = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    fontFamily = displayFontFamily,
    lineHeight = 16.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

// Uses its own single-font family instead of the display family
val navigationLabel = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.W400,
    fontFamily = FontFamily(Font(2131296256)),
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/*
 * Variants of the CustomTypography slots. Each copies one slot and overrides only what the name
 * says, so a change to the slot carries into its variants.
 */

val CustomTypography.titleStyle: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W600)

/**
 * Returns the bodyLarge slot unchanged, so this, cardTitle, userNameStyle and fieldStyle all
 * render as 18sp W600.
 */
val CustomTypography.titleStyleAlt: TextStyle
    get() = this.bodyLarge

/**
 * With title mapped to titleLarge, this gives 28sp at W700 instead of W600.
 */
val CustomTypography.titleBold: TextStyle
    get() = this.title.copy(fontWeight = FontWeight.W700)

val CustomTypography.cardTitle: TextStyle
    get() = this.bodyLarge

val CustomTypography.rowTitle: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W600)

val CustomTypography.userNameStyle: TextStyle
    get() = this.bodyLarge

// Initials in the round avatar: large and bold so two letters fill it
val CustomTypography.initialsStyle: TextStyle
    get() = this.bodyLarge.copy(fontWeight = FontWeight.W700)

val CustomTypography.bodyStyle: TextStyle
    get() = this.bodySmall.copy(fontWeight = FontWeight.W600)

val CustomTypography.bodyBold: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W700)

val CustomTypography.selectedBody: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W600)

val CustomTypography.highlight: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W600)

val CustomTypography.highlightStyle: TextStyle
    get() = this.bodySmall.copy(fontWeight = FontWeight.W600)

val CustomTypography.emphasisStyle: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W600)

val CustomTypography.valueStyle: TextStyle
    get() = this.bodyMedium.copy(fontWeight = FontWeight.W600)

/**
 * bodyLarge is 18sp W600, so this yields 18sp W700, the same style as initialsStyle.
 */
val CustomTypography.totalPriceStyle: TextStyle
    get() = this.bodyLarge.copy(fontWeight = FontWeight.W700)

val CustomTypography.largeAmountStyle: TextStyle
    get() = this.heading4

val CustomTypography.warning: TextStyle
    get() = this.bodySmall.copy(fontWeight = FontWeight.W600)

// Links are underlined so they read as links without relying on colour alone
val CustomTypography.linkStyle: TextStyle
    get() = this.bodySmall.copy(fontWeight = FontWeight.W600, textDecoration = TextDecoration.Underline)

val CustomTypography.labelStyle: TextStyle
    get() = this.label.copy(fontWeight = FontWeight.W600)

val CustomTypography.labelBold: TextStyle
    get() = this.label.copy(fontWeight = FontWeight.W700)

/**
 * Gives the same 13sp W600 style as labelStyle.
 */
val CustomTypography.labelSelected: TextStyle
    get() = this.label.copy(fontWeight = FontWeight.W600)

/**
 * Builds on label with weight W500, between the plain label and labelStyle.
 */
val CustomTypography.labelStyleBold: TextStyle
    get() = this.label.copy(fontWeight = FontWeight.W500)

val CustomTypography.captionStyle: TextStyle
    get() = this.caption.copy(fontWeight = FontWeight.W600)

/**
 * Returns caption as is; with no weight override it stays 12sp W400.
 */
val CustomTypography.footnote: TextStyle
    get() = this.caption

val CustomTypography.supportingTextStyle: TextStyle
    get() = this.caption

val CustomTypography.tooltipStyle: TextStyle
    get() = this.bodySmall

// Text typed into input fields, full size and the compact variant
val CustomTypography.inputText: TextStyle
    get() = this.bodyMedium

val CustomTypography.inputTextSmall: TextStyle
    get() = this.bodySmall

val CustomTypography.fieldStyle: TextStyle
    get() = this.bodyLarge

/**
 * subtitle is titleMedium in customTypography, so this is 24sp with weight raised from W600 to
 * W700.
 */
val CustomTypography.overlineStyle: TextStyle
    get() = this.subtitle.copy(fontWeight = FontWeight.W700)
