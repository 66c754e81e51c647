/*
 * Two fixed composables: an empty public one, and a private one showing a language name in the
 * widget theme's text color and body style.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.bodyStyle

val previewContent: @Composable () -> Unit = {}

private val languagePreviewContent: @Composable () -> Unit = {
	Text(
		text = "Čeština",
		color = LocalWidgetColors.current.textColor,
		style = LocalWidgetTypography.current.bodyStyle
	)
}
