package app.ui

import androidx.compose.ui.Modifier
import privarel.PrivaRelView
import privarel.PrivaRelViewState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

class ViewStateContent(
    private val `$viewState`: PrivaRelViewState,
    private val `$actions`: PrivaRelView,
    private val `$modifier`: Modifier,
    private val `$changed`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int)
    {
        SecureLoginContent(
            `$viewState`,
            `$actions`,
            `$modifier`,
            composer,
            updateChangedFlags(`$changed` or 1)
        )
    }
}
