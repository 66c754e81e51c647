package app.kaktus.mobil.feature.ui.obredex

import kotlinx.serialization.Serializable

/**
 * One row of the product picker. An empty id with isNoneItem marks the "nothing" choice; a
 * disabled row can be shown selected but is never confirmed.
 */
@Serializable
data class ObreDexItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val displayDivider: Boolean = true,
    val highlight: Boolean = false,
    val isSelected: Boolean = false,
    val priceReccurrence: String? = null,
    val isDisabled: Boolean = false,
    val isNoneItem: Boolean = false,
)
