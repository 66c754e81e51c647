package zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import text.TextResource

/**
 * Groups the renewal state with its status label and formatted description.
 */
data class TariffExpiration(
    val renewalStatus: RenewalStatus,
    val status: TextResource,
    val description: PartiallyFormatedText
) {
    companion object {
        /** The tariff item's names: the renewal state, its title and the formatted subtitle. */
        operator fun invoke(
            renewableStatus: RenewalStatus,
            formattedTitle: TextResource,
            formattedSubtitle: PartiallyFormatedText,
        ): TariffExpiration = TariffExpiration(renewableStatus, formattedTitle, formattedSubtitle)
    }
}
