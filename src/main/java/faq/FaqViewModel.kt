/*
 * Drives the FAQ screen through one state flow. When it is created it sets loading, picks a locale
 * from args and stores the loaded result in fileContent. retry runs the files use case first and
 * reloads only after that succeeds. openWebView and goBack just forward to the event stream and
 * the router.
 */
package faq

import app.faq.domain.FaqRepository
import app.faq.domain.FetchFaqFilesCase
import app.navigation.menu.MenuNavigator2
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel
import usage.LoadingStatus

class FaqViewModel(
    private val args: FaqParams,
    private val router: MenuNavigator2,
    private val faqRepository: FaqRepository,
    private val faqLoader: FetchFaqFilesCase
) : SharedViewModel<FaqViewState, FaqEvent>(), FaqActions {

    override val tag: String = "FaqViewModel"

    val state = MutableStateFlow(FaqViewState())

    init {
        loadContent()
    }

    override fun openWebView(url: String) {
        sendUiEvent(OpenFaqWebViewEvent(url))
    }

    fun loadContent() {
        state.value = state.value.copy(
            loadingStatus = LoadingStatus.LOADING,
            errorLayout = null
        )
        // The when covers CS and EN with no else branch, so any new FaqParams value needs a branch
        // here.
        val locale = when (args) {
            FaqParams.CS -> FaqRepository.Locale.CS
            FaqParams.EN -> FaqRepository.Locale.EN
        }

        // On success the callback value, named url, becomes fileContent and loading ends.
        runUseCase(faqRepository, locale) { url ->
            state.value = state.value.copy(fileContent = url, loadingStatus = LoadingStatus.IDLE)
        }
    }

    override fun goBack() {
        router.navigateBack()
    }

    override fun retry() {
        state.value = state.value.copy(
            loadingStatus = LoadingStatus.LOADING,
            errorLayout = null
        )
        // loadContent sets LOADING and clears the error again before it fetches.
        runNoParamsUseCase(faqLoader) { loadContent() }
    }
}
