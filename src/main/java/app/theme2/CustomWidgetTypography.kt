/*
 * Holds the Glance text styles for widgets, each a font size and weight that callers can override
 * per field through the constructor or copy.
 */
package app.theme2

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle

data class CustomWidgetTypography(
    val widgetBodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val widgetBodyCaption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val widgetCaptionSmall: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal),
    val widgetHeading2: TextStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold),
    val widgetBodyBoldLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
) {
    // The large widget names the same styles in its own words
    val title: TextStyle get() = widgetBodyBoldLarge
    /**
     * These getters return whatever widgetBodyBoldLarge and widgetBodyMedium the instance holds,
     * so overriding those also changes title and body.
     */
    val body: TextStyle get() = widgetBodyMedium
}
