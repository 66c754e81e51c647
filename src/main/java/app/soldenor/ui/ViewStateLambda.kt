/*
 * Restart callback for SoldeNorContent, holding its arguments.
 */
package app.soldenor.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import soldenor.SoldeNorViewState
import soldenor.SoldeNorActions

class ViewStateLambda(
    private val viewState: SoldeNorViewState,
    private val actions: SoldeNorActions,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the screen's restart lambda, the flags come from the captured value with bit 1
        // set, then pass through updateChangedFlags.
        val changedValue = ComposerUtils.updateChangedFlags(changedFlags or 1)
        SoldeNorContent(
            viewState,
            actions,
            modifier,
            composer,
            changedValue,
        )
    }
}
