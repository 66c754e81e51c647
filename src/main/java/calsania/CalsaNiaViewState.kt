/*
 * Immutable state for the bonus selection screen, which the view model replaces through copy on
 * every change. It holds the loaded list and the edited list side by side, so the screen can tell
 * whether the customer changed the choice.
 */
package calsania

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.resources.ResourceRefs
import ui.error.UiError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import usage.LoadingStatus
import resources.format
import text.TextBuilder

data class CalsaNiaViewState(
    val originalItems: ImmutableList<ObreDexItem> = persistentListOf(),
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val isButtonLoading: Boolean = false,
    val showBonusChangeWarning: Boolean = false,
    val errorDialog: UiError? = null,
    val items: ImmutableList<ObreDexItem> = persistentListOf(),
    val minimumBonusItem: ImmutableList<ObreDexItem> = persistentListOf(),
    val subtitle: PartiallyFormatedText = PartiallyFormatedText(
        completeText = ResourceRefs.top_up_options_subtitle_2.format(
            TextBuilder.fromResource(ResourceRefs.top_up_options_bold_bukite),
        ),
        formattedParts = persistentListOf(
            TextBuilder.fromResource(ResourceRefs.top_up_options_bold_bukite)
        )
    ),
) {
    /**
     * Declared in the body, so copy recomputes it and equals ignores it. Example: A is loaded as
     * selected and the customer taps B, so the lists differ and this is true; after a successful
     * save both lists match, so it is false.
     */
    val isInitiated: Boolean = originalItems != items

    /**
     * Same pattern as subtitle: the full text has the bold resource inserted, and that same
     * resource is listed as the part to format.
     */
    val bonusInfoText: PartiallyFormatedText = PartiallyFormatedText(
        completeText = ResourceRefs.top_up_bonuses_info.format(
            TextBuilder.fromResource(ResourceRefs.top_up_bonuses_info_bold),
        ),
        formattedParts = persistentListOf(
            TextBuilder.fromResource(ResourceRefs.top_up_bonuses_info_bold)
        )
    )
}
