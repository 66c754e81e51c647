/*
 * Fills the voice use case's flow by combining the VOICE product list with the usage stream. Once
 * both have emitted, each new value from either one rebuilds VoiceUIData through the owner's
 * GetVoiceUIDataCase and emits it.
 */
package voice

import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import shared.ProductQuery

class VoiceUiDataFlowBuildLambda(
	val owner: GetVoiceUIDataFlowCase
) : suspend (FlowCollector<VoiceUIData>) -> Unit {

	override suspend fun invoke(
		collector: FlowCollector<VoiceUIData>
	) {
		collector.emitAll(
			combine(
				owner.productOfferingRepository.getProducts(productQuery = ProductQuery.VOICE),
				owner.usageRepository.getUsage(),
				UsageCollector(owner)
			)
		)
	}

	/** Rebuilds the voice UI data whenever products or usage change. */
	class UsageCollector(
		val owner: GetVoiceUIDataFlowCase,
	) : suspend (List<ProductOfferingDto>, UsageItemResponseDto) -> VoiceUIData {
		override suspend fun invoke(list: List<ProductOfferingDto>, dto: UsageItemResponseDto): VoiceUIData {
			// The received products and usage are not used; they only trigger the rebuild, which
			// always passes Params(false).
			return owner.getVoiceUiDataCase.build(GetVoiceUIDataCase.Params(false))
		}
	}
}
