/*
 * Serializable UI model that pairs a partially formatted text with a string id.
 */
package app.kaktus.mobil.feature.data.model.ui.bellano

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.serialization.Serializable

@Serializable
data class BellaNo(val text: PartiallyFormatedText, val id: String)
