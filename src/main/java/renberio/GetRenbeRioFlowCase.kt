/*
 * Turns reward products and general config parameters into a list of localized extra-info entries.
 * When collected, it combines both store flows and rebuilds the list whenever either flow emits.
 * Config parameters are grouped by the product name embedded in their id. Each reward is then
 * paired with the _EN and _CZ values of its group.
 */
package renberio

import domain.bonus.MoreAboutJalroRioList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import localization.LocalizedMessageWrapper
import localization.LocalizedTextResolver
import app.kaktus.store.GeneralConfigStore
import app.kaktus.store.RewardsProductsStore
import usecase.FlowUseCase

class GetRenbeRioFlowCase(
    val configRepository: RewardsProductsStore,
    val offeringRepository: GeneralConfigStore
) : FlowUseCase<GetRenbeRioFlowCase.Args, MoreAboutJalroRioList>() {
    override fun build(args: Args): Flow<MoreAboutJalroRioList> {
        // Both store flows are obtained inside the flow builder, so they are requested only when a
        // collector starts.
        return flow {
            val productsFlow = configRepository.ProductsFlow()
            val generalConfigFlow = offeringRepository.GeneralConfigFlow()
            emitAll(
                combine(
                    productsFlow,
                    generalConfigFlow
                ) { rewards, offeringConfig ->
                    // Parameter ids carry the product name between the prefix and the language suffix
                    val parameters = offeringConfig.parameters.groupBy {
                        // For example, ADDITIONAL_INFO_A_B_EN becomes A_B. An id without the
                        // prefix keeps all of its text before the last underscore.
                        it.parameterId
                            .substringAfter("ADDITIONAL_INFO_")
                            .substringBeforeLast("_")
                    }

                    // A reward with no parameter group maps to null and is dropped by
                    // filterNotNull. A missing language suffix yields an empty string.
                    rewards.map { reward ->
                        parameters[reward.productName]?.let { parameterList ->
                            MoreAboutJalroRioList.MoreAboutJalroRio(
                                reward.productDescription,
                                LocalizedTextResolver(
                                    LocalizedMessageWrapper(
                                        parameterList.firstOrNull { it.parameterId.endsWith("_EN") }?.parameterValue.orEmpty(),
                                        parameterList.firstOrNull { it.parameterId.endsWith("_CZ") }?.parameterValue.orEmpty(),
                                    )
                                ),
                            )
                        }
                    }.filterNotNull().let { MoreAboutJalroRioList(it) }
                }
            )
        }
    }

    companion object {
        /** The args with the sync flag given as a number, 0 for no forced sync. */
        fun Args(forceSync: Int) = Args(forceSync != 0)
    }

    data class Args(val forceSync: Boolean = false)
}
