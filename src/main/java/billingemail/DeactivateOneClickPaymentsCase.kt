/*
 * Takes no arguments; its run awaits OcpStatusStore.prefetchOcpStatus and returns what that call
 * returns.
 */
package billingemail

import app.kaktus.store.OcpStatusStore
import usecase.UseCase

/**
 * Turns one-click payments off; the store then syncs the payment status again.
 */
class DeactivateOneClickPaymentsCase(
    private val ocpStatusStore: OcpStatusStore,
) : UseCase<Unit, Unit>() {
    override suspend fun build(args: Unit) = ocpStatusStore.prefetchOcpStatus()
}
