/*
 * Dispatches on kind to scope wiring or state updates for several view models. Kind 0 wires the
 * whole consents load: ConsentsSupplier marks loading, ConsentsResultHandler stores the list and
 * ConsentsErrorHandler shows failures. Other kinds store a result or an error, and casts must
 * match the kind.
 */
package consents

import app.dashboard.DashboardViewModel
import faq.FaqViewModel
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import elnolix.TelmeTecViewModel
import app.tariff.TariffDataUi
import soldenor.SoldeNorViewModel
import soldenor.SoldeNorViewState
import errors.ErrorMessageMapper
import ui.arch.update
import usage.LoadingStatus
import uidata.UiDataHolder
import usecase.UseCaseExecutionScopeBuilder

// Single-argument callback; `kind` selects the owner it serves and the action.
class ConsentsStateUpdater(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // ConsentsViewModel passes this as onSuccess for both the initial load and the forced
            // consents load.
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as ConsentsViewModel
            scope.onStart = ConsentsSupplier(0, vm)
            scope.onNext = ConsentsResultHandler(vm, 0)
            scope.onError = ConsentsErrorHandler(vm, 0)
            Unit
        }
        1 -> {
            val error = p1 as Throwable
            val vm = owner as DashboardViewModel
            vm.getLogger().e("Data for dashboard not loaded", error)
            update(vm.stateFlow) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(error),
                )
            }
        }
        2 -> {
            // The bytes are decoded as UTF-8 into the displayed file text.
            val content = p1 as ByteArray
            val vm = owner as FaqViewModel
            update(vm.state) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    fileContent = content.decodeToString(),
                )
            }
        }
        3 -> {
            val data = p1 as TelmeTecUIData?
            val vm = owner as TelmeTecViewModel
            update(vm.state) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data) }
            // After storing the data, a second use case is started, wired by ConsentsResultHandler
            // kind 5.
            vm.startFlowNoArgs(vm.dataUseCase, ConsentsResultHandler(vm, 5))
            Unit
        }
        else -> {
            // Generic arguments are erased, so this cast checks only that the argument is a
            // UiDataHolder.
            val data = p1 as UiDataHolder<TariffDataUi?>
            val vm = owner as SoldeNorViewModel
            // Builds a new state from positional arguments instead of copying, so nothing from the
            // previous state is kept.
            update(vm.state) {
                SoldeNorViewState(LoadingStatus.IDLE, null, data)
            }
        }
    }
}
