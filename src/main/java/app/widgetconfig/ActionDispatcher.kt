/*
 * Runs one of ten handlers, picked by the kind fixed at construction, and casts both the argument
 * and the owner to that handler's types, so a mismatched pair throws ClassCastException. Some
 * kinds fill in a use-case builder by assigning its callbacks to further objects bound to the same
 * owner. The others write a new copy of the owner's state value or set a semantics role.
 * TwoArgFunction uses kind 5 for a post-deactivation refresh and kind 9 as a modal's result
 * handler.
 */
package app.widgetconfig

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import obbetra.ObbeTraViewModel
import credit.LanneZaData
import lanneza.LanneZaViewModel
import app.dashboard.DashboardErrorHandler
import dashboard.DashboardStateHandler
import dashboarditems.ItemHandler
import dataflow.DataFlow
import usecase.UseCaseExecutionScopeBuilder
import errors.ErrorMessageMapper
import usage.LoadingStatus
import app.feature.login.LoginViewModel
import loginconsent.UserConsents
import menu.MenuViewModel
import orderdata.OrderSummaryData
import garrarex.OrderDataUpdate
import garrarex.OrderSummaryViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import telmetec.ModalViewModel

/** Shared callback; [kind] selects which screen's action runs on [owner]. */
class ActionDispatcher(@JvmField val kind: Int, @JvmField val owner: Any?) : Function1<Any?, Any?> {

  /**
   * Every branch returns Unit, so callers get no value back from any kind.
   */
  override fun invoke(p1: Any?): Any {
    return when (kind) {
      0 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as WidgetConfigViewModel
        // All three builder callbacks share this view model, so start, result and error all update
        // the same owner.
        p1.onStart = WidgetConfigFunction0(0, owner)
        p1.onNext = WidgetConfigFunction1(0, owner)
        p1.onError = HandlerLambda(0, owner)
        Unit
      }

      1 -> {
        val p1 = p1 as Throwable
        val owner = owner as ObbeTraViewModel
        owner.logError(p1)
        val stateFlow = owner.stateFlow
        // Logging happens first, and then one copy both ends loading and stores the mapped
        // message, so both fields change in the same state emission.
        stateFlow.value = stateFlow.value.copy(
          loadingStatus = LoadingStatus.IDLE,
          errorMessage = ErrorMessageMapper.map(p1)
        )
        Unit
      }

      2 -> {
        val p1 = p1 as LanneZaData
        val owner = owner as LanneZaViewModel
        val stateFlow = owner.stateFlow
        stateFlow.value = stateFlow.value.copy(
          minimumAmountLimit = p1.minimumAmount,
          maximumAmountLimit = p1.maximumAmount
        )
        Unit
      }

      3 -> {
        val p1 = p1 as SemanticsPropertyReceiver
        val owner = owner as Role
        p1.role = owner
        Unit
      }

      4 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as DashboardPersonalisationViewModel
        // Unlike kind 0, onStart is not assigned here, so the builder keeps whatever start
        // callback it already had.
        p1.onNext = ItemHandler(owner, 2)
        p1.onError = DashboardStateHandler(1, owner)
        Unit
      }

      5 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as DeactivateViewModel
        // Only onError is set. TwoArgFunction kind 2 passes this builder setup to startStateFlow
        // after a deactivation succeeds.
        p1.onError = ReceiverLambda(4, owner)
        Unit
      }

      6 -> {
        val p1 = p1 as UserConsents
        val owner = owner as LoginViewModel
        val logger = owner.TAG
        logger.d { p1.toString() }
        val stateFlow = owner.state
        stateFlow.value = stateFlow.value.copy(userConsents = p1, isLoading = false, errorMessage = null)
        Unit
      }

      7 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as MenuViewModel
        p1.onNext = ListItemLambda(owner, 4)
        p1.onError = DashboardErrorHandler(2, owner)
        Unit
      }

      8 -> {
        val p1 = p1 as OrderSummaryData
        val owner = owner as OrderSummaryViewModel
        // The raw totals are stored on the view model before the update is emitted on its
        // orderData flow.
        owner.orderAmount = p1.totalPriceRaw
        owner.availableCredit = p1.creditTotalAmountRaw
        DataFlow.emit(owner.orderData, OrderDataUpdate(p1, owner))
        Unit
      }

      else -> {
        val p1 = p1 as TelmeTecUIData
        val owner = owner as ModalViewModel
        val stateFlow = owner.state
        // This branch handles any kind other than 0 to 8. The data argument is only cast, and the
        // limit is reset to 0.0 before the navigator goes back.
        stateFlow.value = stateFlow.value.copy(loadingStatus = LoadingStatus.IDLE, roamingSpendingLimitSet = 0.0)
        owner.navigator.back()
        Unit
      }
    }
  }

}
