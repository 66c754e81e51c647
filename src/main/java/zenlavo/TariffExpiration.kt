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
)
