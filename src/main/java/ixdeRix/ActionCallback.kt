/*
 * Dispatches one callback, chosen by the integer kind, to one of several unrelated view models or
 * handlers held as target, so a single Function1 class can stand in for many small lambdas. Each
 * branch casts target, and value where it uses it, to the types that kind expects, and a mismatch
 * throws ClassCastException. All branches except kind 1 perform a side effect and return Unit.
 * Kind 1 instead returns a new state and so acts as a reducer.
 */
package ixdeRix

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.navigation.signedin.SignedInHost
import rootnavigation.ApplicationViewModel
import privarel.PrivaRelViewModel
import callbacks.FavoriteNumberCallback
import errors.toUiError
import zenrelio.BrasaLorViewModel
import zenrelio.BrasaLorViewState
import zenrelio.StateResetAction
import usage.LoadingStatus
import garrarex.OrderSummaryCallbacks
import app.lordalin.LordaLinViewModel
import app.resources.ResourceRefs
import app.roaming.result.RoamingResultFactory
import text.TextBuilder

/**
 * kind picks the branch and must match the runtime type of target; any value outside 0 to 5,
 * negatives included, falls to the else branch.
 */
internal class ActionCallback(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val e = value as Throwable
                val viewModel = target as IxdeRixViewModel
                val uiState = viewModel.uiState
                // contentLoadingStatus goes back to IDLE in the same copy that sets the error, so
                // both change in one state write.
                uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
                Unit
            }

            1 -> {
                val state = value as BrasaLorViewState
                val viewModel = target as BrasaLorViewModel
                // The returned copy is the result of the call; uiState is not written here, so the
                // caller must apply it as the new state. Both disclaimer actions hold viewModel,
                // through StateResetAction kind 0 and FavoriteNumberCallback kind 1.
                state.copy(
                    maximumChangesDisclaimer =
                        RoamingResultFactory.create(
                            TextBuilder.fromResource(ResourceRefs.maximumChangesTitle),
                            TextBuilder.fromResource(ResourceRefs.maximumChangesMessage),
                            StateResetAction(viewModel, 0),
                            FavoriteNumberCallback(1, viewModel),
                            TextBuilder.fromResource(ResourceRefs.confirmButton),
                            TextBuilder.fromResource(ResourceRefs.cancelButton),
                        ),
                )
            }

            2 -> {
                (target as ApplicationViewModel).logger.i("Saved deeplink for later")
                Unit
            }

            3 -> {
                (target as SignedInHost).navigator.navigate()
                Unit
            }

            4 -> {
                val ui = value as ProductUI
                val viewModel = target as LordaLinViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, selectedProduct = ui)
                Unit
            }

            5 -> {
                (target as PrivaRelViewModel).reportScreenView()
                Unit
            }

            else -> {
                // Reached for every kind above 5 or below 0; value must be a Boolean, which is
                // passed on unchanged.
                val booleanValue = value as Boolean
                (target as OrderSummaryCallbacks).onSaveCardChanged(booleanValue)
                Unit
            }
        }
}
