/*
 * Holds the pager state in a MutableStateFlow and turns next, skip and dismiss clicks into page
 * changes or closing through the navigator. Next either moves one page forward, updating state and
 * sending a ChangePageEvent, or closes once the last page is reached. Skip and dismiss always
 * close.
 */
package melletra

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.arch.SharedViewModel

class MelleTraViewModel(private val navigator: SignedInNavigator) : SharedViewModel<MelleTraViewState, MelleTraEvent>(), MelleTraActions {

    val stateFlow: MutableStateFlow<MelleTraViewState> =
        MutableStateFlow(MelleTraViewState())

    override val tag: String = "MelleTraViewModel"

    /**
     * Rebuilds the state for the given page and keeps the pages list. With 3 pages, page 2 hides
     * skip because 2 < 2 is false, while page 1 shows it.
     */
    fun goToPage(page: Int) {
        stateFlow.update {
            MelleTraViewState(
                currentPage = page,
                pages = it.pages,
                showSkipButton = page < it.pages.size - 1,
            )
        }
    }

    override fun onNextClick() {
        // On the last index or beyond, Next closes instead of advancing. With an empty list, size
        // - 1 is -1, so Next closes at once.
        if (stateFlow.value.currentPage >= stateFlow.value.pages.size - 1) {
            onDismiss()
        } else {
            val nextPage = stateFlow.value.currentPage + 1
            goToPage(nextPage)
            // State is updated before the event is sent, so a listener reading stateFlow already
            // sees the new page.
            sendUiEvent(ChangePageEvent(nextPage))
        }
    }

    override fun onSkipClick() {
        onDismiss()
    }

    override fun onDismiss() {
        navigator.close()
    }
}
