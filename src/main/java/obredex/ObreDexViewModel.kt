/*
 * Holds the picker's state, filled once from ObreDexArgs, and turns selection taps into a result.
 * A tap marks one item as selected. If the args hide the confirmation button, that tap also
 * publishes the item; otherwise confirmSelection publishes it. Publishing writes the item into
 * args.result and dismisses, so the caller reads the choice from that shared holder.
 */
package obredex

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import ui.arch.update
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import text.rawText as getTextOfString
import ui.arch.SharedViewModel

class ObreDexViewModel(
    private val args: ObreDexArgs,
    private val navigator: SignedInNavigator,
) : SharedViewModel<ObreDexViewState, ObreDexComponentBase>(),
    ObreDexListener {
    override val tag: String = "ObreDexViewModel"

    val stateFlow = MutableStateFlow(
        ObreDexViewState(
            title = getTextOfString(args.title),
            sections = args.sections,
            bottomInfoText = args.bottomInfoText?.let { getTextOfString(it) },
            showConfirmationButton = args.showConfirmationButton,
            confirmationButtonText = getTextOfString(args.confirmationButtonText),
        )
    )

    /**
     * Matches by id across every section, so with items 1, 2 and 3, selecting 2 leaves only 2
     * selected. Each list is rebuilt as an immutable copy.
     */
    override fun selectProduct(item: ObreDexItem) {
        stateFlow.update {
            copy(
                sections = sections.map { section ->
                    section.copy(items = section.items.map { product ->
                        product.copy(isSelected = product.id == item.id)
                    }.toImmutableList())
                }.toImmutableList()
            )
        }
        // Without a confirmation button the selection is final right away
        if (!args.showConfirmationButton) {
            publishResult(item)
        }
    }

    /**
     * Takes the first item that is selected and not disabled. If there is none, the call does
     * nothing and the screen stays open.
     */
    override fun confirmSelection() {
        val selectedProduct = stateFlow.value.sections
            .flatMap { it.items }
            .firstOrNull { !it.isDisabled && it.isSelected }
        selectedProduct?.let { publishResult(it) }
    }

    override fun onDismiss() {
        navigator.dismiss()
    }

    /**
     * The result is set before dismissing, so it is already in place when the screen closes.
     */
    private fun publishResult(item: ObreDexItem) {
        args.result.value = item
        navigator.dismiss()
    }
}
