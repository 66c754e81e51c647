/*
 * Returns the component's kept TelmeTecViewModel, building one through Koin only when the
 * instanceKeeper holds none yet.
 */
package elnolix

import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get

class TelmeTecResolver(
    private val component: TelmeTecScreenComponent
) : () -> TelmeTecViewModel {
    override fun invoke(): TelmeTecViewModel {
        return component.context.instanceKeeper.getOrCreate {
            component.get<TelmeTecViewModel>()
        }
    }
}
