/*
 * Creates the tariff view model through the component's withViewModel each time it is invoked.
 */
package app.tariff

import componentBase.withViewModel

class TariffViewModelProvider(
    private val component: TariffComponent,
) : () -> TariffViewModel {
    override operator fun invoke(): TariffViewModel = component.withViewModel()
}
