/*
 * Holds the thirteen colours a text field uses and builds them from the current theme palette.
 * themeColors maps each slot onto the palette and puts borders and containers on the background
 * colour. defaults takes that result and copies it, moving those border and container slots onto
 * the background variant.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.LocalWidgetColors as LocalColors

/**
 * As a data class, two sets with the same colours compare equal, and copy makes a variant that
 * changes only the named slots, as defaults does.
 */
data class TextFieldColors(
    val textColor: Color,
    val disabledTextColor: Color,
    val cursorColor: Color,
    val errorSupportingTextColor: Color,
    val supportingTextColor: Color,
    val supportingIconColor: Color,
    val focusedBorderColor: Color,
    val unfocusedBorderColor: Color,
    val containerColor: Color,
    val disabledContainerColor: Color,
    val errorContainerColor: Color,
    val errorBorderColor: Color,
    val errorSupportingIconColor: Color,
) {
    companion object {
        @Composable
        fun defaults(): TextFieldColors {
            val c = themeColors()
            val p = LocalColors.current
            // Only these five slots change. Text, cursor, supporting, error-text, error-border and
            // error-icon colours stay as themeColors set them.
            return c.copy(
                focusedBorderColor = p.backgroundVariant,
                unfocusedBorderColor = p.backgroundVariant,
                containerColor = p.backgroundVariant,
                disabledContainerColor = p.backgroundVariant,
                errorContainerColor = p.backgroundVariant,
            )
        }

        @Composable
        fun themeColors(): TextFieldColors {
            // Every colour comes from the palette in scope at this call, so a different
            // LocalColors provider above the field gives a different set.
            val p = LocalColors.current
            // errorSupportingIconColor is Color.Unspecified, so whatever draws the error icon
            // supplies its own colour. disabledTextColor matches textColor, so disabled text looks
            // the same as enabled text.
            return TextFieldColors(
                textColor = p.textPrimary,
                disabledTextColor = p.textPrimary,
                cursorColor = p.textPrimary,
                supportingTextColor = p.textPrimary,
                supportingIconColor = p.textPrimary,
                errorSupportingTextColor = p.error,
                focusedBorderColor = p.background,
                unfocusedBorderColor = p.background,
                containerColor = p.background,
                disabledContainerColor = p.background,
                errorContainerColor = p.background,
                errorSupportingIconColor = Color.Unspecified,
                errorBorderColor = p.errorVariant,
            )
        }
    }
}
