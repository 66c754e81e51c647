/*
 * A single callback class whose behaviour is chosen by capture2, with capture0 and capture1
 * holding the values that branch needs, cast to the types it expects. With capture2 of 0 it reacts
 * to a RallaTecResult for an SMS product: Error and Blocked write a UiError into
 * SmsViewModel.state, Warning opens blocking deactivation of the conflicting package, and None
 * opens the order summary. Any other capture2 treats its argument as a use-case execution builder
 * and installs its start, next and error callbacks. A wrong pairing of capture2 and captures fails
 * with a ClassCastException.
 */
package sms

import app.filter.ui.ActionLambda
import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import ui.error.ErrorType
import ui.error.UiError
import usage.LoadingStatus
import app.bearer.refresh.PluginActions
import shared.ProductQuery
import app.resources.ResourceRefs
import support.ConflictCheckOwner
import support.ConflictSupportAction
import text.TextBuilder
import usecase.UseCaseExecutionScopeBuilder

class SmsLambda(
  val capture0: Any?,
  val capture1: Any?,
  val capture2: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (this.capture2) {
      // Expects capture0 to be the SmsViewModel and capture1 the product id that was checked,
      // which is how SmsViewModel.onAddProduct builds it.
      0 -> {
        val conflictResult = it as RallaTecResult
        val viewModel = capture0 as SmsViewModel
        val targetId = capture1 as String
        val state = viewModel.state
        if (conflictResult is RallaTecResult.Error) {
          val source2 = state.value
          state.value = source2.copy(
            error = UiError(
              TextBuilder.fromResource(ResourceRefs.conflictGenericErrorTitle),
              TextBuilder.fromResource(ResourceRefs.conflictGenericErrorMessage),
              ErrorType.GENERIC
            ),
            loadingStatus = LoadingStatus.IDLE
          )
        } else if (conflictResult is RallaTecResult.Blocked) {
          val source3 = state.value
          state.value = source3.copy(
            error = UiError(
              TextBuilder.fromResource(ResourceRefs.conflictNetworkErrorTitle),
              TextBuilder.fromResource(ResourceRefs.conflictNetworkErrorMessage),
              ErrorType.GENERIC
            ),
            loadingStatus = LoadingStatus.IDLE
          )
        } else if (conflictResult is RallaTecResult.Warning) {
          val source = state.value.smsData
          // Looks up the conflicting package among the loaded packages by productId; if none
          // matches, the ratio codes fall back to an empty list and the instance id to an empty
          // string.
          val conflictProduct = source.packages.firstOrNull { pkg ->
            pkg.productId == conflictResult.productId
          }
          val destination = viewModel.router
          val productQuery = ProductQuery.SMS
          val deactivationMode = DeactivationMode.BLOCKING_DEACTIVATION
          val ratioCodes = conflictProduct?.packageItems?.map { item -> item.ratio.id } ?: emptyList()
          val productInstance = conflictProduct?.productInstanceId ?: ""
          destination.openDeactivation(
            DeactivationArgs(
              productQuery,
              deactivationMode,
              ratioCodes,
              conflictResult.productId,
              productInstance,
              targetId
            )
          )
        } else if (conflictResult is RallaTecResult.None) {
          viewModel.router.openOrderSummary(OrderSummaryArgs(targetId, ProductQuery.SMS))
        } else {
          throw NoWhenBranchMatchedException()
        }
        // Runs after every branch that doesn't throw, so Error and Blocked set IDLE a second time
        // and the two navigation branches also end with IDLE.
        val source4 = state.value
        state.value = source4.copy(loadingStatus = LoadingStatus.IDLE)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val builder = it as UseCaseExecutionScopeBuilder<Any?>
        val checkSupportAction = capture0 as ConflictCheckOwner
        val supportPage = capture1 as ByteArray
        builder.onStart = ActionLambda(3, checkSupportAction)
        builder.onNext = ConflictSupportAction(checkSupportAction, supportPage)
        builder.onError = PluginActions(6, checkSupportAction)
      }
    }
  }
}
