/*
 * Provides a text-only button in the theme's button shape. It also provides a chooser that draws
 * either the filled ActionButton or that text button, depending on one highlighted flag.
 */
package app.textfield

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetShapes

/**
 * Text-only companion of [ActionButton] for the less important choice next to it.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = secondaryButtonColors(),
) {
    // The shape comes from LocalWidgetShapes, so a theme change to the button shape reaches this
    // text button too.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = LocalWidgetShapes.current.button,
        colors = colors,
    ) {
        Text(text)
    }
}

/**
 * A choice shown as a button: the highlighted one filled with the primary colours, the other as
 * plain text in [textColor].
 */
@Composable
fun ActionTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    textColor: Color = LocalWidgetColors.current.textAccent,
) {
    // textColor matters only on the plain path; a highlighted button passes ActionButton just the
    // click, text and modifier.
    if (highlighted) {
        ActionButton(onClick = onClick, text = text, modifier = modifier)
    } else {
        // This starts from Material's default text button colours and changes only the content
        // colour, so the label is drawn in textColor.
        SecondaryButton(
            onClick = onClick,
            text = text,
            modifier = modifier,
            colors = ButtonDefaults.textButtonColors(contentColor = textColor),
        )
    }
}
