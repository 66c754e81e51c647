/*
 * Draws a section heading in the theme's section title colour and style, read from the current
 * composition locals.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/**
 * The heading above a group of rows on a screen.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        color = LocalWidgetColors.current.sectionTitleColor,
        style = LocalWidgetTypography.current.sectionTitle,
    )
}
