/*
 * Forces products, then usage, then credit to reload, in that order. A failure while fetching
 * products ends the call before the others run. Usage and credit failures are caught separately
 * and logged at Error level, so a usage failure still lets credit refresh.
 */
package cyvirio

import store.ProductsStore
import app.kaktus.store.UsageStore
import app.kaktus.store.CreditStore
import co.touchlab.kermit.Severity
import co.touchlab.kermit.Logger
import shared.ProductQuery
import usecase.UseCase

class RefreshDataAfterModificationCase(
    private val api: ProductsStore,
    private val usageItemSource: UsageStore,
    private val creditSource: CreditStore
) : UseCase<RefreshDataAfterModificationCase.Args, Unit>() {

    data class Args(val type: ProductQuery)

    companion object {
        /** The case under the store names the definitions pass. */
        operator fun invoke(productsStore: ProductsStore, usageStore: UsageStore, creditStore: CreditStore) =
            RefreshDataAfterModificationCase(productsStore, usageStore, creditStore)
    }

    /**
     * The factory runs only on first access, and its Any result is cast to Logger at each use.
     */
    private val logger by lazy(RefreshCaseFactory(0))

    override suspend fun build(args: Args) {
        // This call is not wrapped in runCatching, so its exception leaves build before usage and
        // credit are touched.
        api.fetchProducts(args.type, forceUpdate = true)
        runCatching { usageItemSource.refreshUsage(forceUpdate = true) }.onFailure { error ->
            val log = logger as Logger
            val tag = log.tag
            // Skips building the log entry when the configured minimum severity is above Error.
            if (log.config.minSeverity <= Severity.Error) {
                // An exception with a null message is logged with an empty message.
                log.processLog(Severity.Error, tag, error, error.message ?: "")
            }
        }
        runCatching { creditSource.getCredit(forceUpdate = true) }.onFailure { error ->
            val log = logger as Logger
            val tag = log.tag
            if (log.config.minSeverity <= Severity.Error) {
                log.processLog(Severity.Error, tag, error, error.message ?: "")
            }
        }
    }
}
