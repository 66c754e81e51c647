/*
 * Packs three zero-argument actions into one callable. Kind 0 puts a WidgetConfigViewModel into
 * loading with errors cleared. Kind 1 closes through a DorneVikComponent's view model. Any other
 * kind returns Koin parameters built from a MelbeLiaComponent's tag.
 */
package app.widgetconfig

import usage.LoadingStatus
import org.koin.core.parameter.parametersOf
import app.roaming.packagepicker.MelbeLiaComponent
import dornevik.DorneVikComponent

/**
 * Zero-argument callback; [kind] selects which action runs on [target].
 */
class WidgetConfigFunction0(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state1 = (target as WidgetConfigViewModel).state
                // copy keeps every other state field; only the loading status and the two error
                // fields change.
                state1.value = state1.value.copy(
                    contentLoadingStatus = LoadingStatus.LOADING,
                    errorLayout = null,
                    userLogoutError = null
                )
                Unit
            }
            1 -> {
                (target as DorneVikComponent)
                    .viewModel
                    .onClose()
                Unit
            }
            else -> parametersOf((target as MelbeLiaComponent).tag)
        }
    }
}
