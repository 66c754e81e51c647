package app.ui

import androidx.compose.ui.Modifier
import privarel.PrivaRelViewState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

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
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int)
    {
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
            updateChangedFlags(`$changed` or 1)
        )
    }
}
