/*
 * Immutable snapshot of the bonus picker sheet: loading and error status, button and blocked
 * flags, the bonus rows, a separate minimum-bonus row and a subtitle. Reducers change it only
 * through copy.
 */
package app.topup.bonuspicker

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.resources.MR
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import text.TextBuilder
import ui.error.UiError
import usage.LoadingStatus

data class BottomSheetJalroRioPickerState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val isButtonLoading: Boolean = false,
    val errorDialog: UiError? = null,
    val showPickerBlockedState: Boolean = false,
    val items: ImmutableList<ObreDexItem> = listOf<ObreDexItem>().toImmutableList(),
    val minimumBonusItem: ImmutableList<ObreDexItem> = listOf<ObreDexItem>().toImmutableList(),
    val subtitle: PartiallyFormatedText = PartiallyFormatedText(
        fullString = MR.strings.topup_description.format(TextBuilder.text(MR.strings.a2c_topup_price)),
        formatArguments = arrayOf(TextBuilder.text(MR.strings.a2c_topup_price)).toImmutableList()
    ),
)
