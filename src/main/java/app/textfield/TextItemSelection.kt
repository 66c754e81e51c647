/*
 * Turns a selection flag into the list item's enabled flag: the selected item is passed as not
 * enabled, and every other item as enabled.
 */
package app.textfield

import androidx.compose.runtime.Composable

/** A list item of [text]; the [selected] item is drawn highlighted. */
@Composable
fun showTextItem(text: String, selected: Boolean, onItemClick: () -> Unit) {
    showTextItem(text = text, enabled = !selected, onClick = onItemClick)
}
