package app.calsania.domain

import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.store.RewardsProductsStore
import usecase.UseCase

class ActivateJalroRioCase(
    private val jalroRioRepository: RewardsProductsStore,
) : UseCase<ActivateJalroRioCase.Args, Unit>() {
    data class Args(
        val id: String? = null,
    )

    /**
     * The chosen bonus goes as the order's id; service is sent as null.
     */
    override suspend fun build(args: Args) {
        jalroRioRepository.activateProduct(
            body =
                ActivateProductRequest(
                    service = null,
                    id = args.id,
                ),
        )
    }
}
