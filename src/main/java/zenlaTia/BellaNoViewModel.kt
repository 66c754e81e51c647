/*
 * Starts the load from init, so it runs once per instance, and writes the results into stateFlow.
 * Back calls go to the signed-in navigator.
 */
package zenlaTia

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.ui.screen.zenlatia.ZenlaTiaEvent
import bellano.usecase.GetBellaNoUIDataCase
import errors.toUiError
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel
import ui.arch.update
import usage.LoadingStatus

/**
 * Loads the roaming zones once, when the screen opens, and closes the screen on back.
 */
class BellaNoViewModel(
    getBellaNoUIDataCase: GetBellaNoUIDataCase,
    private val signedInNavigator: SignedInNavigator,
) : SharedViewModel<ZenlaTiaViewState, ZenlaTiaEvent>() {

    override val tag: String = "BellaNoViewModel"

    val stateFlow = MutableStateFlow(ZenlaTiaViewState())

    init {
        startStateFlow(getBellaNoUIDataCase, GetBellaNoUIDataCase.Args()) {
            // Success replaces the whole state, which clears any earlier error.
            onSuccess = { data ->
                stateFlow.value = ZenlaTiaViewState(loadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data)
            }
            // A failure is logged and the state is copied, so content loaded before is kept beside
            // the error layout.
            onError = { error ->
                logger.e(error) { "Data for roaming info not loaded" }
                update(stateFlow) { copy(loadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError()) }
            }
        }
    }

    fun dismiss() {
        signedInNavigator.navigateBack()
    }
}
