package voice

import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import usecase.FlowUseCase

/**
 * Use case for building voice UI data
 */
class GetVoiceUIDataFlowCase(
    /** Product offering repository */
    val productOfferingRepository: ProductsStore,

    /** Usage repository */
    val usageRepository: UsageStore,

    /** Get voice UI data case */
    val getVoiceUiDataCase: GetVoiceUIDataCase
) : FlowUseCase<Unit, VoiceUIData>() {

    /**
     * The flow is cold, so every collector starts its own product and usage subscriptions.
     */
    override fun build(args: Unit): Flow<VoiceUIData> {
        return flow(
            VoiceUiDataFlowBuildLambda(
                owner = this
            )
        )
    }
}
