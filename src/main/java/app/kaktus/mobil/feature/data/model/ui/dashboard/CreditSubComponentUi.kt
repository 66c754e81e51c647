/*
 * Holds one credit row for display: its formatted expiration text and the amount or bonus line
 * beside it.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import text.TitleText

@Serializable
data class CreditSubComponentUi(
    val expiration: PartiallyFormatedText,
    @Contextual val creditInfo: TitleText,
)
