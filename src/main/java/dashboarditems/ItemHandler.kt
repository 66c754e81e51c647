/*
 * A function object that, whatever its kind, takes its argument as loaded personalisation data and
 * writes it into the personalisation view model's state, ending the content loading.
 */
package dashboarditems

import H5.PersonalisationUiData
import dashboard.personalisation.DashboardPersonalisationViewModel
import ui.arch.update
import usage.LoadingStatus

// Result callbacks of several screens; kind picks the one to run against target.
class ItemHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every kind takes the same branch, so target must be the personalisation view model and p1
     * the loaded data.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // The personalisation items in their dashboard order, and whether the data roaming
            // switch is offered (only while roaming).
            val data = p1 as PersonalisationUiData
            val model = target as DashboardPersonalisationViewModel
            update(model.stateFlow) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    personalisationItems = data.items,
                    showDataRoamingSwitch = data.isRoaming
                )
            }
            // The callback's result is always Unit.
            Unit
        }
    }
}
