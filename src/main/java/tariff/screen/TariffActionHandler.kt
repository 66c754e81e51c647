/*
 * Packs four behaviours into one single-argument function object chosen by kind, and casts owner
 * and callback to whatever that kind needs. Kind 0 fills a LazyListScope with the highlighted
 * tariff items, kind 1 returns an updated copy of a password screen state, kind 2 forwards a
 * consent change, and any other kind handles a conflict check result by setting an error or
 * navigating and then resetting the purchase button. Every cast fails at run time if the argument
 * or stored values do not match the kind.
 */
package tariff.screen

import androidx.compose.foundation.lazy.LazyListScope
import app.consent.UserConsent
import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.onboarding.consents.OnboardingConsentsCallbacks
import app.product.ProductGroupType
import app.resources.ResourceRefs
import text.TextBuilder
import app.voice.VoiceViewModel
import dornevik.DorneVikViewModel
import dornevik.PasswordScreenState
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem
import usage.LoadingStatus
import ui.error.UiError
import ui.error.ErrorType

// kind 0: tariff list content, 1: password state update, 2: consent toggle, otherwise: conflict check result.
class TariffActionHandler(
    private val kind: Int,
    private val owner: Any?,
    private val callback: Any?
) : (Any?) -> Any? {

    /**
     * Used by the list screen; it fixes kind 0, with the tariff data as owner and the click
     * handler as callback.
     */
    constructor(tariffData: SoldeNorUiData, onItemClick: (TariffUiDataItem) -> Unit) :
            this(0, tariffData, onItemClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val tariffData = owner as SoldeNorUiData
            val onItemClick = callback as (TariffUiDataItem) -> Unit
            // The second argument to items is the key and the third is the content type, so rows
            // are keyed by position and every row's content type is null, because
            // NullItemKeyLambda returns null for each index.
            val highlightedItems = tariffData.highlightedItems
            (p1 as LazyListScope).items(
                highlightedItems.size,
                null,
                ItemKeyLambda(NullItemKeyLambda, highlightedItems)
            ) { index ->
                ProductItemContent(index, highlightedItems, tariffData, onItemClick)
            }
        }

        1 -> {
            val viewModel = owner as DorneVikViewModel
            // The new password is applied to a copy of the view model's current password field
            // rather than the one in the passed state, and any error message is cleared.
            val password = callback as String
            (p1 as PasswordScreenState).copy(
                password = viewModel.state.value.password.copy(password, false),
                errorMessage = null
            )
        }

        2 -> {
            // The Boolean only passes through a cast; the consent reported is always the one given
            // at construction.
            p1 as Boolean
            (owner as OnboardingConsentsCallbacks).onConsentChanged(callback as UserConsent)
        }

        else -> {
            val voiceViewModel = owner as VoiceViewModel
            val targetId = callback as String
            val state = voiceViewModel.state
            when (val result = p1 as RallaTecResult) {
                is RallaTecResult.Error -> {
                    state.value = state.value.copy(
                        errorLayout = UiError(
                            TextBuilder.getLabel(ResourceRefs.conflictCheckErrorTitle),
                            TextBuilder.getLabel(ResourceRefs.conflictCheckErrorMessage),
                            ErrorType.GENERIC
                        ),
                        purchaseButtonState = LoadingStatus.IDLE
                    )
                }

                is RallaTecResult.Blocked -> {
                    state.value = state.value.copy(
                        errorLayout = UiError(
                            TextBuilder.getLabel(ResourceRefs.conflictingProductsTitle),
                            TextBuilder.getLabel(ResourceRefs.conflictingProductsMessage),
                            ErrorType.GENERIC
                        ),
                        purchaseButtonState = LoadingStatus.IDLE
                    )
                }

                is RallaTecResult.Warning -> {
                    // Looks up the conflicting product among the current content items; if none
                    // matches, the deactivation gets an empty package list and an empty instance
                    // id.
                    val productUi = state.value.contentData.items()
                        .find { it.productId == result.cydeRioId }
                    voiceViewModel.navigator.openDeactivation(
                        DeactivationArgs(
                            ProductGroupType.VOICE,
                            DeactivationMode.BLOCKING_DEACTIVATION,
                            productUi?.packageItems?.map { it.ratio.productId } ?: emptyList(),
                            result.cydeRioId,
                            productUi?.productInstanceId ?: "",
                            targetId
                        )
                    )
                }

                is RallaTecResult.None -> {
                    voiceViewModel.navigator.openOrderSummary(
                        OrderSummaryArgs(targetId, ProductGroupType.VOICE)
                    )
                }
            }
            // This runs after every result, so the button also leaves its loading state after
            // navigating; Unit is then returned as this kind's result.
            state.value = state.value.copy(purchaseButtonState = LoadingStatus.IDLE)
            Unit
        }
    }
}
