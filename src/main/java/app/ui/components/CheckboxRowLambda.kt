/*
 * Stores the arguments of one checkboxRow call and, when invoked, calls checkboxRow again with
 * them. It passes the stored changed flags with the lowest bit set through B9.c_2.G, rather than
 * the value given to invoke.
 */
package app.ui.components

import a0.i_2
import androidx.compose.ui.Modifier

class CheckboxRowLambda(
    val text: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val modifier: Modifier.Companion?,
    val enabled: Boolean,
    val interactive: Boolean,
    val changed: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        checkboxRow(
            text,
            checked,
            onCheckedChange,
            modifier,
            enabled,
            interactive,
            composer,
            B9.c_2.G(this.changed or 1),
        )
    }
}
