/*
 * Loads the tariff and favorite-number products, OCP status, account and usage once, each with the
 * same forceSync flag. It then merges them into a single ZenlaVoUiData.
 */
package domain.tariff

import shared.ProductQuery
import usecase.UseCase
import app.kaktus.store.AccountStore
import store.OcpStatusStore
import store.ProductsStore
import app.kaktus.store.UsageStore
import zenlavo.ZenlaVoUiData

class GetZenlaVoDataCase(
    private val tariffRepository: ProductsStore,
    private val ocpRepository: OcpStatusStore,
    private val accountRepository: AccountStore,
    private val usageRepository: UsageStore,
) : UseCase<GetZenlaVoDataCase.Args, ZenlaVoUiData>() {

    data class Args(
        val forceSync: Boolean
    )

    companion object {
        /** [Args] as the settings screen names them: a refresh forces a sync. */
        fun ZenlaVoArgs(forceSync: Boolean) = Args(forceSync)
    }

    /**
     * The five calls run one after another in this order. A failure in either product fetch or the
     * usage refresh ends build with that exception. Failures in OCP status and account are
     * absorbed instead.
     */
    override suspend fun build(args: Args): ZenlaVoUiData {
        val tariff = tariffRepository.fetchProducts(ProductQuery.TARIFF, args.forceSync)
        val favoriteNumber = tariffRepository.fetchProducts(ProductQuery.FAVORITE_NUMBER, args.forceSync)
        // runCatching turns any exception into null, so create must accept a missing OCP status or
        // account.
        val ocpStatus = runCatching { ocpRepository.getOcpStatus(args.forceSync) }.getOrNull()
        val account = runCatching { accountRepository.refreshAccount(args.forceSync) }.getOrNull()
        val usage = usageRepository.refreshUsage(args.forceSync)
        return ZenlaVoUiData.Companion.create(tariff, favoriteNumber, ocpStatus, account, usage)
    }
}
