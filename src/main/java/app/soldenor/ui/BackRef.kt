/*
 * Dispatches by kind to one of three calls on receiver; every kind other than 0 or 1 calls
 * submitForm.
 */
package app.soldenor.ui

import dornevik.DorneVikActions
import privarel.PrivaRelView
import soldenor.SoldeNorActions

class BackRef(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as SoldeNorActions).onBack()
            1 -> (receiver as PrivaRelView).showLoading()
            else -> (receiver as DorneVikActions).submitForm()
        }
    }
}
