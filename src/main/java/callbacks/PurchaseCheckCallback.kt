/*
 * Wires the callbacks of a conflict check run to the voice screen's state and router. onStart sets
 * the purchase button loading and clears the error border. onNext and onError return the button to
 * idle before acting on the outcome. All three read and write the state through the one reference
 * taken when the builder is configured.
 */
package callbacks

import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.voice.VoiceViewModel
import shared.ProductQuery
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

/**
 * The conflict check before the voice screen buys [productId]. The purchase button loads while it
 * runs. With no conflict the order summary opens; a conflicting package opens its deactivation
 * first, with [productId] to buy afterwards; a blocked product or a failed check marks the
 * purchase with the error border.
 */
class PurchaseCheckCallback(
    private val viewModel: VoiceViewModel,
    private val productId: String,
) : (UseCaseExecutionScopeBuilder<RallaTecResult>) -> Unit {

    override fun invoke(builder: UseCaseExecutionScopeBuilder<RallaTecResult>) {
        val state = viewModel.state
        // Clearing the border at the start means a retry begins without the previous failure's
        // mark.
        builder.onStart = {
            state.value = state.value.copy(purchaseButtonState = LoadingStatus.LOADING, showPurchaseErrorBorder = false)
        }
        // The button goes idle before any branch runs, so no result leaves it loading, even when a
        // navigation follows.
        builder.onNext = { result ->
            state.value = state.value.copy(purchaseButtonState = LoadingStatus.IDLE)
            if (result == RallaTecResult.None) {
                // None is matched by equality; the order summary gets the product id to buy and
                // the VOICE query.
                viewModel.router.openOrderSummary(OrderSummaryArgs(productId, ProductQuery.VOICE))
            } else if (result is RallaTecResult.Warning) {
                // Looks up the conflicting package among the loaded packages by id. When none
                // matches, conflicting is null and the arguments below fall back to an empty unit
                // list and an empty instance id.
                val conflicting = state.value.contentData.packages.firstOrNull { it.productId == result.cydeRioId }
                // Example: buying P2 while P1 conflicts opens the deactivation of P1 with
                // blockedProductId P2 and the unused ratios of P1's items as units.
                viewModel.router.openDeactivation(
                    DeactivationArgs(
                        packageMode = ProductQuery.VOICE,
                        deactivationMode = DeactivationMode.BLOCKING_DEACTIVATION,
                        unit = conflicting?.packageItems?.map { it.ratio.unused }.orEmpty(),
                        productId = result.cydeRioId,
                        productInstanceId = conflicting?.productInstanceId.orEmpty(),
                        blockedProductId = productId,
                    ),
                )
            } else {
                // Any result other than None or Warning lands here: nothing is opened, and the
                // button is already idle.
                state.value = state.value.copy(showPurchaseErrorBorder = true)
            }
        }
        // The error is logged before the state changes; the idle button and the border are set in
        // one copy, so observers see both at once.
        builder.onError = { error ->
            viewModel.logError(error)
            state.value = state.value.copy(purchaseButtonState = LoadingStatus.IDLE, showPurchaseErrorBorder = true)
        }
    }
}
