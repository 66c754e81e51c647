/*
 * Casts arg and target, then writes the loaded data into the TelmeTecViewModel state through
 * update.
 */
package app.data

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import elnolix.TelmeTecViewModel
import ui.arch.update
import usage.LoadingStatus

/**
 * Result callback of the roaming data limit screen's load: the loaded data replaces the content
 * and loading ends.
 */
class DataLambda(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val data = arg as TelmeTecUIData
        val viewModel = target as TelmeTecViewModel
        update(viewModel.stateFlow) {
            // errorLayout is cleared, so a successful load after a failure removes the error
            // screen.
            copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data)
        }
        return Unit
    }
}
