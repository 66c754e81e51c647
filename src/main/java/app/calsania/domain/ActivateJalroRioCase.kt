package app.calsania.domain

import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.store.RewardsProductsStore
import usecase.UseCase

class ActivateJalroRioCase(
    private val jalroRioRepository: RewardsProductsStore,
) : UseCase<ActivateJalroRioCase.Args, Unit>() {
    data class Args(
        val id: Nothing? = null,
    )

    /**
     * Both service and id are sent as null whatever the args hold, since Args only allows a null
     * id.
     */
    override suspend fun build(args: Args) {
        jalroRioRepository.activateProduct(
            body =
                ActivateProductRequest(
                    service = null,
                    id = null,
                ),
        )
    }
}
