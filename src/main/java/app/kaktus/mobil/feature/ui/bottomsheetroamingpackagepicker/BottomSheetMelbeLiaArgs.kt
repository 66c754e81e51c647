package app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker

import app.kaktus.mobil.feature.ui.roaming.RoamingEventType
import flow.DataFlow
import flow.MutableStateFlow
import kotlinx.serialization.Serializable
import serializers.DataFlowSerializer

@Serializable
data class BottomSheetMelbeLiaArgs private constructor(
    @Serializable(with = DataFlowSerializer::class)
    val resultFlow: DataFlow<RoamingEventType?>
) {
    /**
     * Callers must pass a MutableStateFlow, which is stored upcast as DataFlow for
     * DataFlowSerializer.
     */
    constructor(resultFlow: MutableStateFlow<RoamingEventType?>) : this(resultFlow as DataFlow<RoamingEventType?>)
}
