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
     * a different instance, not when it compares equal. As declared with val and private, nothing
     * here can write the state after construction, so every slot keeps its constructor value.
     */
    private val color0 by mutableStateOf(color0, referentialEqualityPolicy())
    private val color1 by mutableStateOf(color1, referentialEqualityPolicy())
    private val color2 by mutableStateOf(color2, referentialEqualityPolicy())
    private val color3 by mutableStateOf(color3, referentialEqualityPolicy())
    private val color4 by mutableStateOf(color4, referentialEqualityPolicy())
    private val color5 by mutableStateOf(color5, referentialEqualityPolicy())
    private val color6 by mutableStateOf(color6, referentialEqualityPolicy())
    private val color7 by mutableStateOf(color7, referentialEqualityPolicy())
    private val color8 by mutableStateOf(color8, referentialEqualityPolicy())
    private val color9 by mutableStateOf(color9, referentialEqualityPolicy())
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
    private val color23 by mutableStateOf(color23, referentialEqualityPolicy())
    private val color24 by mutableStateOf(color24, referentialEqualityPolicy())
    private val color25 by mutableStateOf(color25, referentialEqualityPolicy())
    private val color26 by mutableStateOf(color26, referentialEqualityPolicy())
    private val color27 by mutableStateOf(color27, referentialEqualityPolicy())
    private val color28 by mutableStateOf(color28, referentialEqualityPolicy())
    private val color29 by mutableStateOf(color29, referentialEqualityPolicy())
    private val color30 by mutableStateOf(color30, referentialEqualityPolicy())
    private val color31 by mutableStateOf(color31, referentialEqualityPolicy())
    private val color32 by mutableStateOf(color32, referentialEqualityPolicy())
    private val color33 by mutableStateOf(color33, referentialEqualityPolicy())
    private val color34 by mutableStateOf(color34, referentialEqualityPolicy())
    private val color35 by mutableStateOf(color35, referentialEqualityPolicy())
    private val color36 by mutableStateOf(color36, referentialEqualityPolicy())
    private val color37 by mutableStateOf(color37, referentialEqualityPolicy())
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
    private val color49 by mutableStateOf(color49, referentialEqualityPolicy())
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
     * Role getters map a name to one fixed slot; for example background reads slot 0 and text
     * reads slot 1. The numbers skip many slots, and role suffixes do not follow slot order:
     * error3 reads slot 14, while component3 reads slot 44. Adding a role means choosing a slot
     * index and keeping it in step with how the constructor is called.
     */
    val background: Color get() = color0

    val text: Color get() = color1

    val primary: Color get() = color2

    /**
     * Slot 3 is skipped, so success reads slot 4, not the slot right after primary.
     */
    val success: Color get() = color4

    val warning: Color get() = color5

    val border: Color get() = color7

    val background2: Color get() = color8

    val background3: Color get() = color9

    val background5: Color get() = color11

    val error3: Color get() = color14

    val success4: Color get() = color18

    val warning2: Color get() = color20

    val primary3: Color get() = color23

    val error6: Color get() = color25

    val error7: Color get() = color26

    val text6: Color get() = color31

    val link: Color get() = color33

    /**
     * Component roles run from slot 44 upward, each suffix mapped to its own slot; component21
     * reads slot 62, and slot 63 has no getter.
     */
    val component3: Color get() = color44

    val component5: Color get() = color46

    val component8: Color get() = color49

    val component12: Color get() = color53

    val component14: Color get() = color55

    val component15: Color get() = color56

    val component17: Color get() = color58

    val component18: Color get() = color59

    val component20: Color get() = color61

    val component21: Color get() = color62
}
