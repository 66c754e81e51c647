package app.lordalin

import componentBase.withViewModel
import org.koin.core.parameter.ParametersDefinition
import ui.arch.SharedViewModel

internal class PaymentViewModelProvider(
    private val context: SetupScreenComponent,
    private val parameters: ParametersDefinition
) : () -> SharedViewModel<LordaLinState, ScreenComponent> {

    // Reuse the retained view model, or create it through Koin with the parameters and retain it.
    override fun invoke(): SharedViewModel<LordaLinState, ScreenComponent> =
        context.withViewModel<LordaLinViewModel>(parameters)
}
