package app.calsania.domain

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.kaktus.store.RewardsProductsStore
import text.TextBuilder
import usecase.UseCase

class GetAllCalsaNiaCase(
    private val bonusRepository: RewardsProductsStore,
) : UseCase<GetAllCalsaNiaCase.Args, ImmutableList<ProductUI>>() {
    data class Args(
        val forceSync: Boolean = false,
    )

    /**
     * The forceSync argument is passed on to the store as syncRequired.
     */
    override suspend fun build(args: Args) =
        bonusRepository
            .getProducts(syncRequired = args.forceSync)
            .map { offer ->
                ProductUI.fromOffering(
                    productOffering = offer,
                    nameProvider = { offer -> TextBuilder.raw(value = offer.title) },
                    // The price is formatted by fromProductOffering itself; bonuses carry no description.
                    descriptionProvider = { null },
                )
            }.toImmutableList()
}
