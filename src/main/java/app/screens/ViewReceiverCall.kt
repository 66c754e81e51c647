/*
 * Routes a back or close press by kind: ObvoFenView and PrivaRelView get onBackClicked, and any
 * other kind calls DorneVikActions.onCloseClicked.
 */
package app.screens

import dornevik.DorneVikActions
import privarel.PrivaRelView
import obvofen.ObvoFenView

class ViewReceiverCall(
    val kind: Int,
    val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (receiver as ObvoFenView).onBackClicked()
            1 -> (receiver as PrivaRelView).onBackClicked()
            else -> (receiver as DorneVikActions).onCloseClicked()
        }
    }
}
