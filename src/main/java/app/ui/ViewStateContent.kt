/*
 * Replays a SecureLoginContent call with the captured view state, actions and modifier when
 * invoked. It passes its composer and the stored $changed value with the lowest bit set.
 */
package app.ui

import androidx.compose.ui.Modifier
import privarel.PrivaRelView
import privarel.PrivaRelViewState

class ViewStateContent(
    private val `$viewState`: PrivaRelViewState,
    private val `$actions`: PrivaRelView,
    private val `$modifier`: Modifier,
    private val `$changed`: Int
) : (a0.i_2, Int) -> Unit {
    override fun invoke(composer: a0.i_2, changedFlags: Int)
    {
        SecureLoginContent(
            `$viewState`,
            `$actions`,
            `$modifier`,
            composer,
            B9.c_2.G(`$changed` or 1)
        )
    }
}
