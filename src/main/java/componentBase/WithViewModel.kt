package componentBase

import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import ui.arch.ComponentHolder
import ui.arch.SharedViewModel

/**
 * Returns the view model kept in the component's instance keeper under its class, or resolves it
 * through Koin with [parameters] and keeps it there, so it survives recreation of the component.
 */
inline fun <reified VM : SharedViewModel<*, *>> ComponentHolder<*>.withViewModel(
    noinline parameters: ParametersDefinition? = null
): VM = instanceKeeper.getOrCreate(VM::class) { get<VM>(parameters = parameters) }
