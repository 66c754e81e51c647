/*
 * Draws short text such as initials, centred in a circle. The caller's modifier sets the size, and
 * the box is then clipped to a circle and filled with the theme's icon background.
 */
package app.textfield.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.theme2.LocalWidgetColors

/**
 * A user's initials in a tinted circle; [modifier] gives the size.
 */
@Composable
fun InitialTextField(text: String, modifier: Modifier, fontSize: TextUnit) {
    // clip comes before background, so the tint is painted only inside the circle rather than over
    // the whole square.
    Box(
        modifier = modifier.clip(CircleShape).background(LocalWidgetColors.current.iconBackground),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = LocalWidgetColors.current.textAccent,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
        )
    }
}
