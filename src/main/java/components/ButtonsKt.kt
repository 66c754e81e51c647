/*
 * Exposes the primary button as a member of an object; every argument is forwarded unchanged to
 * the shared action button.
 */
package components

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.ActionButton

/**
 * Button components under the file-facade name the widget configuration screen calls them by.
 */
object ButtonsKt {

    @Composable
    fun PrimaryButton(onClick: () -> Unit, text: String, modifier: Modifier, colors: ButtonColors) {
        ActionButton(onClick = onClick, text = text, modifier = modifier, colors = colors)
    }
}
