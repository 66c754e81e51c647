/*
 * Callback given loaded data. It casts target to the roaming limit view model and data to its UI
 * data, so both types must match or the cast throws.
 */
package successaction

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import elnolix.TelmeTecViewModel
import usage.LoadingStatus

// Result callbacks of several screens' loads; kind picks the one to run against target.
class SuccessAction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(data: Any?): Any? = when (kind) {
        else -> {
            // The roaming limit's data replaces the content and ends loading.
            val model = target as TelmeTecViewModel
            model.stateFlow.value = model.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.IDLE, contentData = data as TelmeTecUIData)
            Unit
        }
    }
}
