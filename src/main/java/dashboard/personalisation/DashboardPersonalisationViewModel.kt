/*
 * Keeps the personalisation screen state in a MutableStateFlow and drives it from use-case flows
 * and user actions. On creation it starts the extra-items flow and the personalization flow.
 * Reordering, the roaming toggle and dialog dismissal change only the local state. observeData
 * then starts the status and save flows from a snapshot of that state.
 */
package dashboard.personalisation

import jalvarix.ExtraPersonalizationFlowCase
import jalvarix.SetJalvaRixCase
import events.UiEventHandler
import handlers.FlowResultHandler
import handlers.SaveResultHandler
import handlers.SettingResultHandler
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import dashboard.di.ScreenTracker
import dashboard.DashboardFlowUseCase
import dashboard.PersonalizationFlowCase
import dashboard.SavePersonalisationCase
import ui.arch.SharedViewModel
import ui.arch.update

class DashboardPersonalisationViewModel(
    private val roamingUseCase: DashboardFlowUseCase,
    private val dashboardUseCase: PersonalizationFlowCase,
    val saveUseCase: SavePersonalisationCase,
    private val navigator: ScreenTracker,
    itemsUseCase: ExtraPersonalizationFlowCase,
    val statusUseCase: SetJalvaRixCase
) : SharedViewModel<DashboardPersonalisationViewState, DashboardPersonalisationBase>(),
    DashboardPersonalisationView {

    override val tag = "DashboardPersonalisationViewModel"

    /**
     * Starts from the defaults: idle loading, no items, no errors, roaming shown.
     */
    val stateFlow = MutableStateFlow(DashboardPersonalisationViewState())


    init {
        startFlowNoArgs(
            itemsUseCase,
            FlowResultHandler(3, this)
        )
        startStateFlow(
            dashboardUseCase, PersonalizationFlowCase.Args(),
            UiEventHandler(this, 2)
        )
    }

    /**
     * The item is removed before it is inserted, so toIndex counts positions in the shortened
     * list. For example, [A,B,C] moved from 0 to 2 gives [B,C,A]. Indices outside the list throw
     * IndexOutOfBoundsException.
     */
    override fun moveItem(fromIndex: Int, toIndex: Int) {
        val items = stateFlow.value.personalisationItems.toMutableList()
        val movedItem = items.removeAt(fromIndex)
        items.add(toIndex, movedItem)

        update(stateFlow) { copy(personalisationItems = items.toImmutableList()) }
    }

    override fun setShowDataRoaming(showData: Boolean) {
        update(stateFlow) { copy(showDataRoaming = showData) }
    }

    /**
     * Both flows use values read at call time, so later edits to the state are not included until
     * observeData is called again.
     */
    override fun observeData() {
        val showRoamingSwitch = stateFlow.value.showDataRoaming

        startStateFlow(
            statusUseCase,
            showRoamingSwitch,
            SettingResultHandler(4, this)
        )

        val personalizationItems = stateFlow.value.personalisationItems

        startStateFlow(
            saveUseCase,
            SavePersonalisationCase.Args(personalizationItems),
        SaveResultHandler(5, this))
    }

    override fun goBack() {
        navigator.goBack()
    }

    /**
     * Starts the same flow and arguments as the init block, so it can reload after an error.
     */
    override fun loadDataRoaming() {
        startStateFlow(
            dashboardUseCase,
            PersonalizationFlowCase.Args(), UiEventHandler(this, 2)
        )
    }

    /**
     * Only the dialog error is cleared; errorLayout keeps its value.
     */
    override fun dismissDialog() {
        update(stateFlow) { copy(errorDialog = null) }
    }

}
