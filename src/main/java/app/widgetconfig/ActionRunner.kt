/*
 * Runs one of several unrelated zero-argument actions, picked by kind, and casts target to the
 * type that branch expects. A target of the wrong type for its kind fails with a
 * ClassCastException. Some branches change state or call a callback and return Unit. Others
 * produce a value: a SharedPreferences instance or a Koin parameters holder.
 */
package app.widgetconfig

import android.content.SharedPreferences
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.calromex.viewmodel.CalroMexActions
import usage.LoadingStatus
import myaccount.MyAccountActions
import org.koin.core.parameter.parametersOf
import preferences.SecurePreferencesProvider
import timber.log.Timber

// Each kind runs an action of a different owner
class ActionRunner(val kind: Int, val target: Any?) : () -> Any {

    override fun invoke(): Any {
        // Any kind other than 0 to 3, negative ones included, falls to the last branch and treats
        // target as MyAccountActions.
        when (kind) {
            0 -> {
                val widgetConfigViewModel = target as WidgetConfigViewModel
                val state = widgetConfigViewModel.mutableState
                state.value = state.value.copy(contentLoadingStatus = LoadingStatus.LOADING)
                return Unit
            }
            1 -> {
                val provider = target as SecurePreferencesProvider
                val sharedPreferences: SharedPreferences =
                    provider.context.getSharedPreferences("app.kaktus.mobil_unencrypted_fallback", 0)
                Timber.d("Using fallback shared preferences, master key not usable")
                return sharedPreferences
            }
            2 -> {
                val actions = target as CalroMexActions
                actions.onClose()
                return Unit
            }
            3 -> {
                return parametersOf(target as DeactivationArgs)
            }
            else -> {
                val actions = target as MyAccountActions
                actions.onBack()
                return Unit
            }
        }
    }
}
