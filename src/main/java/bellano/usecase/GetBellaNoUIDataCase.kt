/*
 * Builds the roaming-package screen data by pairing general config parameters with roaming
 * products. Parameters are grouped by base name, and each group is matched to the first product
 * whose code occurs in that name. Groups without a matching product are dropped. Each match
 * becomes a BellaNo holding a bilingual text and the product code. The entries are sorted with
 * BellaNoComparator and framed by header and footer resource texts.
 */
package bellano.usecase

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNo
import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNoUIData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import localization.LocalizedMessageWrapper
import localization.LocalizedTextResolver
import shared.ProductQuery
import app.resources.ResourceRefs
import app.kaktus.store.GeneralConfigStore
import store.ProductsStore
import text.rawText as plainText
import text.resourceText
import usecase.UseCase

class GetBellaNoUIDataCase(
    private val configRepository: GeneralConfigStore,
    private val productRepository: ProductsStore,
) : UseCase<GetBellaNoUIDataCase.Args, BellaNoUIData>() {

    data class Args(val forceSync: Boolean = false)

    override suspend fun build(args: Args): BellaNoUIData {
        val generalConfig = configRepository.getConfig()
        val allRoamingProducts = productRepository.fetchProducts(ProductQuery.ROAMING_PACKAGES, false)

        // Parameters are grouped by their name without the language suffix
        val parameterGroups = generalConfig.parameters
            .groupBy {
                // For example, PARAM_EN and PARAM_CZ both map to PARAM. A name with neither suffix
                // forms its own group, so both of its translations come out empty.
                it.name.removeSuffix("_EN")
                    .removeSuffix("_CZ")
            }

        val roamingInfos = mutableListOf<BellaNo>()

        parameterGroups.forEach { (productId, items) ->
            val product = allRoamingProducts.find { productId.contains(it.code) } ?: return@forEach
            // A missing language entry becomes an empty string, so that language shows the product
            // name followed by two blank lines.
            val translationEn = items.find { it.name.endsWith("_EN") }?.value.orEmpty()
            val translationCz = items.find { it.name.endsWith("_CZ") }?.value.orEmpty()

            val enText = joinTranslations(productName = product.name, translation = translationEn)
            val czText = joinTranslations(productName = product.name, translation = translationCz)

            val partialText = LocalizedMessageWrapper(
                enText,
                czText
            ).let(::LocalizedTextResolver)
                .let {
                    // The product name is passed as the only formatted part of the localized text.
                    val productName = plainText(product.name)
                    PartiallyFormatedText(
                        it,
                        persistentListOf(productName)
                    )
                }
            roamingInfos.add(
                BellaNo(
                    partialText,
                    product.code
                )
            )
        }
        /**
         * Sorting happens after all groups are processed, so the order of config parameters does
         * not affect the result.
         */
        val sortedInfos = roamingInfos.sortedWith(BellaNoComparator())
        return BellaNoUIData(
            resourceText(ResourceRefs.bellaNoHeader),
            sortedInfos.toImmutableList(),
            resourceText(ResourceRefs.bellaNoFooter)
        )
    }

    private companion object {
        // Prepends the product name unless the translation already starts with it
        fun joinTranslations(productName: String?, translation: String) =
            if (productName != null && !translation.startsWith(productName)) {
                // For example, name "Travel" and translation "Daily data" give "Travel\n\nDaily
                // data". A translation that already starts with "Travel" is returned unchanged, as
                // is any translation when the name is null.
                productName + "\n\n" + translation
            } else {
                translation
            }
    }
}
