/*
 * Holds the arguments of one loadingButton call and, when invoked, calls loadingButton again with
 * them. It sets the lowest bit of the stored changed flags through B9.c_2.G and passes
 * defaultFlags unchanged, ignoring the changed value given to invoke.
 */
package app.ui.components

import a0.i_2
import androidx.compose.ui.Modifier

class LoadingButtonLambda(
    val text: String,
    val modifier: Modifier?,
    val onClick: (() -> Unit)?,
    val content: i0.b_2?,
    val icon: x0.b_2?,
    val color: Long,
    val enabled: Boolean,
    val loading: Boolean,
    val style: V0.M_2?,
    val changed: Int,
    val defaultFlags: Int,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        loadingButton(
            text,
            modifier,
            onClick,
            content,
            icon,
            color,
            enabled,
            loading,
            style,
            composer,
            B9.c_2.G(this.changed or 1),
            defaultFlags,
        )
    }
}
