/*
 * Dispatches no-argument actions by index, casting the stored target per branch; branches 0 and 2
 * return a value (the handshake call's result and a Koin parameter holder wrapping the args), the
 * others return Unit.
 */
package tls.handshake

import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import privarel.PrivaRelViewModel
import datascreen.DataScreenView
import io.ktor.network.tls.TLSClientHandshake
import org.koin.core.parameter.parametersOf
import app.lordalin.SetupScreenComponent

class ThunkAction(val index: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> TLSClientHandshake.b(target as TLSClientHandshake)

            1 -> {
                (target as DataScreenView).setLoading(false)
                Unit
            }

            2 -> parametersOf(target as LordaLinArgs)

            else -> {
                val target = target as SetupScreenComponent
                // The cast throws if the component's viewModel is not a PrivaRelViewModel.
                val privaRelViewModel = target.viewModel as PrivaRelViewModel
                privaRelViewModel.navigate()
                Unit
            }
        }
    }
}
