package app.theme2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Sixty-four colour slots, taken by position. The getters expose only some of them, so the rest
 * are held but never read through this class. Argument order must match the slot each getter
 * reads: passing colours in a different order silently gives every role the wrong colour.
 */
class ColorPalette(
    color0: Color,
    color1: Color,
    color2: Color,
    color3: Color,
    color4: Color,
    color5: Color,
    color6: Color,
    color7: Color,
    color8: Color,
    color9: Color,
    color10: Color,
    color11: Color,
    color12: Color,
    color13: Color,
    color14: Color,
    color15: Color,
    color16: Color,
    color17: Color,
    color18: Color,
    color19: Color,
    color20: Color,
    color21: Color,
    color22: Color,
    color23: Color,
    color24: Color,
    color25: Color,
    color26: Color,
    color27: Color,
    color28: Color,
    color29: Color,
    color30: Color,
    color31: Color,
    color32: Color,
    color33: Color,
    color34: Color,
    color35: Color,
    color36: Color,
    color37: Color,
    color38: Color,
    color39: Color,
    color40: Color,
    color41: Color,
    color42: Color,
    color43: Color,
    color44: Color,
    color45: Color,
    color46: Color,
    color47: Color,
    color48: Color,
    color49: Color,
    color50: Color,
    color51: Color,
    color52: Color,
    color53: Color,
    color54: Color,
    color55: Color,
    color56: Color,
    color57: Color,
    color58: Color,
    color59: Color,
    color60: Color,
    color61: Color,
    color62: Color,
    color63: Color
) {
    /**
     * Each slot is Compose snapshot state, so reading a colour inside a composable subscribes it
     * to that slot. The referential equality policy treats a new Color as a change only when it is
     * a different instance, not when it compares equal. As declared with val, nothing here can
     * write the state after construction, so every slot keeps its constructor value. Slots that
     * screens read by number are public; the rest are read through the role getters below.
     */
    val color0 by mutableStateOf(color0, referentialEqualityPolicy())
    val color1 by mutableStateOf(color1, referentialEqualityPolicy())
    private val color2 by mutableStateOf(color2, referentialEqualityPolicy())
    val color3 by mutableStateOf(color3, referentialEqualityPolicy())
    val color4 by mutableStateOf(color4, referentialEqualityPolicy())
    val color5 by mutableStateOf(color5, referentialEqualityPolicy())
    private val color6 by mutableStateOf(color6, referentialEqualityPolicy())
    val color7 by mutableStateOf(color7, referentialEqualityPolicy())
    val color8 by mutableStateOf(color8, referentialEqualityPolicy())
    val color9 by mutableStateOf(color9, referentialEqualityPolicy())
    private val color10 by mutableStateOf(color10, referentialEqualityPolicy())
    private val color11 by mutableStateOf(color11, referentialEqualityPolicy())
    private val color12 by mutableStateOf(color12, referentialEqualityPolicy())
    private val color13 by mutableStateOf(color13, referentialEqualityPolicy())
    private val color14 by mutableStateOf(color14, referentialEqualityPolicy())
    private val color15 by mutableStateOf(color15, referentialEqualityPolicy())
    private val color16 by mutableStateOf(color16, referentialEqualityPolicy())
    private val color17 by mutableStateOf(color17, referentialEqualityPolicy())
    private val color18 by mutableStateOf(color18, referentialEqualityPolicy())
    private val color19 by mutableStateOf(color19, referentialEqualityPolicy())
    private val color20 by mutableStateOf(color20, referentialEqualityPolicy())
    private val color21 by mutableStateOf(color21, referentialEqualityPolicy())
    private val color22 by mutableStateOf(color22, referentialEqualityPolicy())
    val color23 by mutableStateOf(color23, referentialEqualityPolicy())
    private val color24 by mutableStateOf(color24, referentialEqualityPolicy())
    private val color25 by mutableStateOf(color25, referentialEqualityPolicy())
    val color26 by mutableStateOf(color26, referentialEqualityPolicy())
    private val color27 by mutableStateOf(color27, referentialEqualityPolicy())
    private val color28 by mutableStateOf(color28, referentialEqualityPolicy())
    private val color29 by mutableStateOf(color29, referentialEqualityPolicy())
    private val color30 by mutableStateOf(color30, referentialEqualityPolicy())
    val color31 by mutableStateOf(color31, referentialEqualityPolicy())
    val color32 by mutableStateOf(color32, referentialEqualityPolicy())
    val color33 by mutableStateOf(color33, referentialEqualityPolicy())
    private val color34 by mutableStateOf(color34, referentialEqualityPolicy())
    private val color35 by mutableStateOf(color35, referentialEqualityPolicy())
    private val color36 by mutableStateOf(color36, referentialEqualityPolicy())
    val color37 by mutableStateOf(color37, referentialEqualityPolicy())
    private val color38 by mutableStateOf(color38, referentialEqualityPolicy())
    private val color39 by mutableStateOf(color39, referentialEqualityPolicy())
    private val color40 by mutableStateOf(color40, referentialEqualityPolicy())
    private val color41 by mutableStateOf(color41, referentialEqualityPolicy())
    private val color42 by mutableStateOf(color42, referentialEqualityPolicy())
    private val color43 by mutableStateOf(color43, referentialEqualityPolicy())
    private val color44 by mutableStateOf(color44, referentialEqualityPolicy())
    private val color45 by mutableStateOf(color45, referentialEqualityPolicy())
    private val color46 by mutableStateOf(color46, referentialEqualityPolicy())
    private val color47 by mutableStateOf(color47, referentialEqualityPolicy())
    private val color48 by mutableStateOf(color48, referentialEqualityPolicy())
    val color49 by mutableStateOf(color49, referentialEqualityPolicy())
    private val color50 by mutableStateOf(color50, referentialEqualityPolicy())
    private val color51 by mutableStateOf(color51, referentialEqualityPolicy())
    private val color52 by mutableStateOf(color52, referentialEqualityPolicy())
    private val color53 by mutableStateOf(color53, referentialEqualityPolicy())
    private val color54 by mutableStateOf(color54, referentialEqualityPolicy())
    private val color55 by mutableStateOf(color55, referentialEqualityPolicy())
    private val color56 by mutableStateOf(color56, referentialEqualityPolicy())
    private val color57 by mutableStateOf(color57, referentialEqualityPolicy())
    private val color58 by mutableStateOf(color58, referentialEqualityPolicy())
    private val color59 by mutableStateOf(color59, referentialEqualityPolicy())
    private val color60 by mutableStateOf(color60, referentialEqualityPolicy())
    private val color61 by mutableStateOf(color61, referentialEqualityPolicy())
    private val color62 by mutableStateOf(color62, referentialEqualityPolicy())
    private val color63 by mutableStateOf(color63, referentialEqualityPolicy())

    /**
     * Role getters: each name reads one slot, so all roles that share a slot change together.
     * Screens name the same role in their own words, hence several names per slot.
     */
    // Primary text and icons on light surfaces: black
    val textPrimary: Color get() = color0
    val primaryText: Color get() = color0
    val titleText: Color get() = color0
    val textColor: Color get() = color0
    val contentColor: Color get() = color0
    val contentPrimary: Color get() = color0
    val content: Color get() = color0
    val onBackground: Color get() = color0
    val cardContent: Color get() = color0
    val cardText: Color get() = color0
    val headerText: Color get() = color0
    val topBarContent: Color get() = color0
    val iconPrimary: Color get() = color0
    val contentOnBackground: Color get() = color0
    val sectionTitleColor: Color get() = color0
    val onButtonSecondary: Color get() = color0
    val onSecondaryButton: Color get() = color0
    val textOnButton: Color get() = color0

    // Secondary text and icons: dark grey, 5.7:1 on white
    val textSecondary: Color get() = color1
    val secondaryText: Color get() = color1
    val secondaryTextColor: Color get() = color1
    val descriptionText: Color get() = color1
    val descriptionTextColor: Color get() = color1
    val contentSecondary: Color get() = color1
    val textNote: Color get() = color1
    val supportingText: Color get() = color1
    val iconTint: Color get() = color1
    val iconInactive: Color get() = color1

    // Hints and disabled content and containers: mid grey
    val textDisabled: Color get() = color2
    val textHint: Color get() = color2
    val textFieldHintColor: Color get() = color2
    val disabledContentColor: Color get() = color2
    val secondaryButtonDisabledContent: Color get() = color2
    val outlinedButtonDisabledContent: Color get() = color2
    val buttonDisabledContainer: Color get() = color2
    val buttonDisabledBackground: Color get() = color2
    val buttonDisabled: Color get() = color2
    val buttonContainerDisabled: Color get() = color2
    val primaryDisabled: Color get() = color2
    val primaryButtonDisabled: Color get() = color2
    val primaryButtonDisabledBackground: Color get() = color2
    val disabledColor: Color get() = color2

    // Dividers and outlines: light grey
    val divider: Color get() = color3
    val dividerColor: Color get() = color3
    val separatorColor: Color get() = color3
    val outline: Color get() = color3
    val borderMuted: Color get() = color3

    // Content on the dark green buttons: white
    val onPrimary: Color get() = color5
    val onPrimaryColor: Color get() = color5
    val onButton: Color get() = color5
    val buttonContent: Color get() = color5
    val primaryButtonContent: Color get() = color5
    val onPrimaryButton: Color get() = color5
    val textOnIcon: Color get() = color5
    val onColor: Color get() = color5
    val thumb: Color get() = color5

    // Progress and selection fills: green
    val progress: Color get() = color7
    val progressNormal: Color get() = color7
    val progressIndicator: Color get() = color7
    val normalColor: Color get() = color7
    val checkedTrack: Color get() = color7
    val indicatorColor: Color get() = color7

    // Screen background: off-white
    val background: Color get() = color8
    val backgroundColor: Color get() = color8

    // Cards and sheets: white
    val surface: Color get() = color9
    val cardBackground: Color get() = color9

    // Disabled light buttons: smoke
    val buttonSecondaryDisabled: Color get() = color10
    val secondaryButtonDisabled: Color get() = color10

    // Tracks behind progress and switches, and the fill of text fields: silver
    val track: Color get() = color11
    val trackBackground: Color get() = color11
    val uncheckedTrack: Color get() = color11
    val backgroundVariant: Color get() = color11

    // Badges: amber with black text
    val badgeBackground: Color get() = color15

    // Tinted panels and light buttons: mist
    val backgroundSecondary: Color get() = color16
    val headerBackground: Color get() = color16
    val actionsBackground: Color get() = color16
    val iconBackground: Color get() = color16
    val accentBackground: Color get() = color16
    val buttonSecondary: Color get() = color16
    val secondaryButton: Color get() = color16

    // Brand accent for text, links and dark buttons: forest green, 4.6:1 on white
    val accent: Color get() = color19
    val accentColor: Color get() = color19
    val highlight: Color get() = color19
    val highlightColor: Color get() = color19
    val textAccent: Color get() = color19
    val textHighlight: Color get() = color19
    val link: Color get() = color19
    val linkText: Color get() = color19
    val selectedText: Color get() = color19
    val emphasisColor: Color get() = color19
    val actionColor: Color get() = color19
    val primary: Color get() = color19
    val primaryColor: Color get() = color19
    val buttonBackground: Color get() = color19
    val buttonContainer: Color get() = color19
    val primaryButton: Color get() = color19
    val primaryButtonBackground: Color get() = color19
    val borderActive: Color get() = color19
    val secondaryButtonContent: Color get() = color19
    val outlinedButtonContent: Color get() = color19

    // Border of a text field in error: coral
    val errorVariant: Color get() = color43

    // Dimming behind dialogs: black at 60 %
    val scrim: Color get() = color26

    // Body copy: charcoal
    val bodyText: Color get() = color32

    // Errors and warnings: dark red, 5.6:1 on white
    val error: Color get() = color45
    val textError: Color get() = color45
    val warningText: Color get() = color45
    val warning: Color get() = color45
    val lowColor: Color get() = color45
    val progressLow: Color get() = color45
}

/**
 * The app's colours, slot by slot. Equal values stay separate slots, so changing one leaves the
 * others as they are; the order must follow the ColorPalette constructor exactly.
 */
val lightColorPalette = ColorPalette(
    Color(0xFF000000), // 0 black
    Color(0xFF666666), // 1 dark grey
    Color(0xFF949494), // 2 mid grey
    Color(0xFFCCCCCC), // 3 light grey
    Color(0xFFEA4335), // 4 red
    Color(0xFFFFFFFF), // 5 white
    Color(0xFFFFFFFF), // 6 white
    Color(0xFF3AA24B), // 7 green
    Color(0xFFF7F7F7), // 8 off-white
    Color(0xFFFFFFFF), // 9 snow
    Color(0xFFEBEBEB), // 10 smoke
    Color(0xFFE6E6E6), // 11 silver
    Color(0xFFCCCCCC), // 12 ash
    Color(0x4D000000), // 13 black at 30 %, disabled
    Color(0xFF000000), // 14 black shade
    Color(0xFFFED900), // 15 amber
    Color(0xFFF3F7F3), // 16 mist
    Color(0xFF9BC6A0), // 17 sage
    Color(0xFF3AA24B), // 18 green
    Color(0xFF2F843D), // 19 forest
    Color(0xFFFFFFFF), // 20 paper
    Color(0xFFFFFBF2), // 21 cream
    Color(0xFFFEE693), // 22 butter
    Color(0xFFFED900), // 23 amber
    Color(0xFFCFB100), // 24 gold
    Color(0xFF000000), // 25 black
    Color(0x99000000), // 26 shadow
    Color(0x33000000), // 27 light shadow
    Color(0x1A000000), // 28 faint shadow
    Color(0xFFE6E6E6), // 29 silver
    Color(0xFFCCCCCC), // 30 light grey
    Color(0xFF000000), // 31 black
    Color(0xFF333333), // 32 charcoal
    Color(0xFFFFFFFF), // 33 white
    Color(0xFFF3F7F3), // 34 mist
    Color(0xFF9BC6A0), // 35 sage
    Color(0xFF3AA24B), // 36 green
    Color(0xFF2F843D), // 37 forest
    Color(0xFFFFFBF2), // 38 cream
    Color(0xFFFEE693), // 39 butter
    Color(0xFFFED900), // 40 amber
    Color(0xFFCFB100), // 41 gold
    Color(0xFFFDF3F2), // 42 rose
    Color(0xFFF15D57), // 43 coral
    Color(0xFFEA4335), // 44 red
    Color(0xFFBF372B), // 45 dark red
    Color(0xFF000000), // 46 black
    Color(0xFF949494), // 47 mid grey
    Color(0xFFCCCCCC), // 48 ash
    Color(0xFFEBEBEB), // 49 smoke
    Color(0xFFF15D57), // 50 coral
    Color(0xFFE6E6E6), // 51 silver
    Color(0x0D000000), // 52 black at 5 %, hairline
    Color(0x0D000000), // 53 black at 5 %, hairline
    Color(0xFF3AA24B), // 54 green
    Color(0xFF9BC6A0), // 55 sage
    Color(0xFF3AA24B), // 56 green
    Color(0xFF2F843D), // 57 forest
    Color(0xFFCCCCCC), // 58 ash
    Color(0xFF000000), // 59 black
    Color(0xFF333333), // 60 charcoal
    Color(0xFF949494), // 61 mid grey
    Color(0xFF000000), // 62 black
    Color(0xFF666666), // 63 dark grey
)
