/*
 * Routes its single argument by kind: kind 0 treats it as a TariffUiDataItem to select, and any
 * other kind as a Throwable for the failure handler.
 */
package app.soldenor.ui

import callbacks.FailureHandler
import zenlavo.TariffUiDataItem
import soldenor.SoldeNorActions

class ErrorHandlerRef(
    private val kind: Int,
    private val receiver: Any,
) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        when (kind) {
            0 -> (receiver as SoldeNorActions).selectTariff(p0 as TariffUiDataItem)
            else -> (receiver as FailureHandler).handle(p0 as Throwable)
        }
    }
}
