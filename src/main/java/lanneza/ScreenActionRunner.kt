/*
 * Runs one action chosen by kind against the held target: closes the LanneZa screen, marks a
 * deactivation as loading, wraps a cache's produced value in a new MutableStateFlow, or triggers a
 * profile save.
 */
package lanneza

import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import usage.LoadingStatus
import profile.edit.ProfileEditActions
import inmemorycache.BaseFlowCache

class ScreenActionRunner(private val kind: Int, private val target: Any) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> { (target as LanneZaViewModel).apply { sendUiEvent(LanneZaEvent.Close); onClose() }; Unit }
        // The error layout is cleared so that an earlier failure is not shown while loading.
        1 -> { (target as DeactivateViewModel).state.value = (target as DeactivateViewModel).state.value.copy(actionLoadingStatus = LoadingStatus.LOADING, errorLayout = null); Unit }
        2 -> MutableStateFlow((target as BaseFlowCache<*>).produceValue())
        else -> { (target as ProfileEditActions).onSaveClick(); Unit }
    }
}
