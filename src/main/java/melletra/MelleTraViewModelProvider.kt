/*
 * Supplies the MelleTraViewModel kept in the component's instanceKeeper. It is created from Koin
 * only on the first call, and later calls return that same instance.
 */
package melletra

import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get
import elnolix.TelmeTecScreenComponent

class MelleTraViewModelProvider(
    private val component: TelmeTecScreenComponent
) : () -> MelleTraViewModel {

    override fun invoke(): MelleTraViewModel {
        return with(component) {
            return instanceKeeper
                .getOrCreate { get<MelleTraViewModel>() }
        }
    }
}
