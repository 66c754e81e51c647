package app.kaktus.mobil.feature.ui.obredex

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serializers.DataFlowSerializer
import serializers.ImmutableListSerializer

/**
 * Opens the product picker; the picked row is written to [result]. With [showConfirmationButton]
 * a pick waits for the confirmation button, otherwise it is final at once.
 */
@Serializable
data class ObreDexArgs(
    @Serializable(with = DataFlowSerializer::class)
    val result: MutableStateFlow<ObreDexItem?>,
    val title: String,
    @Serializable(with = ImmutableListSerializer::class)
    val sections: ImmutableList<ObreDexSection>,
    val bottomInfoText: String? = null,
    val showConfirmationButton: Boolean = false,
    val confirmationButtonText: String = "",
)
