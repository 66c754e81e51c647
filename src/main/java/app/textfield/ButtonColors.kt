package app.textfield

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.LocalWidgetColors

/**
 * Colours of the filled main button: white on dark green, and white on grey while disabled.
 */
@Composable
fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = LocalWidgetColors.current.primary,
    contentColor = LocalWidgetColors.current.onPrimary,
    disabledContainerColor = LocalWidgetColors.current.primaryDisabled,
    disabledContentColor = LocalWidgetColors.current.onPrimary,
)

/**
 * Colours of the text-only secondary button: the accent on no background, grey while disabled.
 */
@Composable
fun secondaryButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
    containerColor = Color.Transparent,
    contentColor = LocalWidgetColors.current.secondaryButtonContent,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = LocalWidgetColors.current.secondaryButtonDisabledContent,
)
