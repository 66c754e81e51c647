/*
 * Bundles the security questions to offer with a mutable state flow, shared with whoever builds
 * the args, that can receive a chosen SecurityQuestion or null.
 */
package app.kaktus.mobil.feature.ui.securityquestionchangesheet

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion
import kotlinx.serialization.Serializable
import serializers.DataFlowSerializer as StateFlowSerializer

/**
 * Both fields are required and have no defaults; the flow is serialized through the aliased
 * DataFlowSerializer.
 */
@Serializable
data class BottomSheetObvoFenArgs(
    @Serializable(with = StateFlowSerializer::class)
    val resultFlow: MutableStateFlow<SecurityQuestion?>,
    val securityQuestions: ImmutableList<SecurityQuestion>
) {
    /**
     * A call that passes selectedQuestion by name picks this invoke over the constructor and
     * forwards the same flow unchanged.
     */
    companion object {
        /** The args with the result flow named [selectedQuestion], as the change screen builds them. */
        operator fun invoke(
            selectedQuestion: MutableStateFlow<SecurityQuestion?>,
            securityQuestions: ImmutableList<SecurityQuestion>,
        ) = BottomSheetObvoFenArgs(resultFlow = selectedQuestion, securityQuestions = securityQuestions)
    }
}
