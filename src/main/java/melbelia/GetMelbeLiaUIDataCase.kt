/*
 * Builds the roaming-package screen data by fetching products for ProductQuery.ROAMING_PACKAGES
 * from the store. It pairs fixed title, description and action-label resource texts with one
 * ProductUI per product. Each ProductUI is built by ProductUI.fromOffering using both mappers in
 * kind 0.
 */
package melbelia

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.data.model.ui.melbelia.MelbeLiaUIData
import shared.ProductQuery
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.resources.ResourceRefs
import store.ProductsStore
import text.TextBuilder
import usecase.UseCase

class GetMelbeLiaUIDataCase(val repository: ProductsStore) :
    UseCase<GetMelbeLiaUIDataCase.Args, MelbeLiaUIData>() {

    override suspend fun build(args: Args): MelbeLiaUIData {
        // forceSync is passed straight to fetchProducts, and Args defaults it to false.
        val products = repository.fetchProducts(ProductQuery.ROAMING_PACKAGES, args.forceSync)
        // The description carries one resource text, in a persistent list, as its bold part.
        return MelbeLiaUIData(
            TextBuilder.fromResource(ResourceRefs.melbeLiaTitle),
            PartiallyFormatedText(
                TextBuilder.fromResource(ResourceRefs.melbeLiaDescription),
                persistentListOf(TextBuilder.fromResource(ResourceRefs.melbeLiaDescriptionBold))
            ),
            products.map {
                // Each product gets new mapper instances with kind 0: name text from
                // MelbeLiaMapperLambda and the total data description from
                // ProductCharacteristicsMapper.
                ProductUI.fromOffering(
                    it, MelbeLiaMapperLambda(
                      0),
                    ProductCharacteristicsMapper(0)
                )
            }.toPersistentList(),
            TextBuilder.fromResource(ResourceRefs.clearRemovedPackagesActionLabel)
        )
    }

    data class Args(val forceSync: Boolean = false)
}
