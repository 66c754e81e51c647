package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

data class BaseTextFieldColors (
    val textColor: Color,
    val textColorDisabled: Color,
    val cursorColor: Color,
    val errorSubLabelColor: Color,
    val subLabelColor: Color,
    val subLabelIconColor: Color,
    val borderColorFocused: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val backgroundColorDisabled: Color,
    val errorBackgroundColor: Color,
    val errorBorderColor: Color,
    val errorIconColor: Color,
) {
    companion object {
        @Composable
        fun defaultColors(): BaseTextFieldColors {
            // The theme colours are used as the base, and only the border and background fields
            // are replaced with backgroundVariant. The text, cursor, error-label, error-border and
            // icon colours stay as in themeColors.
            val c = themeColors()
            val p = LocalColors.current
            return c.copy(
                borderColorFocused = p.backgroundVariant,
                borderColor = p.backgroundVariant,
                backgroundColor = p.backgroundVariant,
                backgroundColorDisabled = p.backgroundVariant,
                errorBackgroundColor = p.backgroundVariant,
            )
        }

        /**
         * In this set, the border, background and disabled background all equal the theme
         * background, so the outline does not stand out against it.
         */
        @Composable
        fun themeColors() : BaseTextFieldColors {
            val p = LocalColors.current
            // errorIconColor is Color.Unspecified, so whatever draws the error icon supplies its
            // own colour. textColorDisabled matches textColor, so disabled text looks the same as
            // enabled text.
            return BaseTextFieldColors(
                textColor = p.textPrimary,
                textColorDisabled = p.textPrimary,
                cursorColor = p.textPrimary,
                subLabelColor = p.textPrimary,
                subLabelIconColor = p.textPrimary,
                errorSubLabelColor = p.error,
                borderColorFocused = p.background,
                borderColor = p.background,
                backgroundColor = p.background,
                backgroundColorDisabled = p.background,
                errorBackgroundColor = p.background,
                errorIconColor = Color.Unspecified,
                errorBorderColor = p.errorVariant,
            )
        }
    }
}
