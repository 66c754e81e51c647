/*
 * Holds every argument of a SecureLoginChoice call and replays that call when invoked with a
 * composer and flags, forwarding each captured value in order.
 */
package app.ui

import androidx.compose.ui.Modifier
import privarel.PrivaRelViewState

class DialogContent(
    private val `$positiveAction`: () -> Unit,
    private val `$negativeAction`: () -> Unit,
    private val `$positiveActionText`: String,
    private val `$negativeActionText`: String,
    private val `$title`: String,
    private val `$subtitle`: String,
    private val `$positiveActionTextColor`: Int,
    private val `$viewState`: PrivaRelViewState,
    private val `$modifier`: Modifier,
    private val `$changed`: Int
) : (a0.i_2, Int) -> Unit {
    override fun invoke(composer: a0.i_2, changedFlags: Int)
    {
        // The stored $changed value gets its lowest bit set before going through B9.c_2.G, so 6
        // becomes 7 while 7 stays 7.
        SecureLoginChoice(
            `$positiveAction`,
            `$negativeAction`,
            `$positiveActionText`,
            `$negativeActionText`,
            `$title`,
            `$subtitle`,
            `$positiveActionTextColor`,
            `$viewState`,
            `$modifier`,
            composer,
            B9.c_2.G(`$changed` or 1)
        )
    }
}
