/*
 * Drives a security-question change screen. It loads UI data into state on creation and on
 * request, and edits the answer. On submit it validates the answer, then sends the selected
 * question's code with the answer and navigates back when that use case emits. Picking a question
 * opens a sheet that reports the choice through a shared flow this code waits on. All state sits
 * in one MutableStateFlow, and read-modify-write changes go through update.
 */
package obvofen

import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.securityquestionchangesheet.BottomSheetObvoFenArgs
import ui.arch.SharedViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.navigation.menu.MenuNavigator
import app.resources.ResourceRefs
import securityquestion.GetObvoFenUiDataCase
import securityquestion.ObvoFenCase
import text.resourceText as textResource
import errors.toUiError
import usage.LoadingStatus

class ObvoFenViewModel(
    private val navigator: MenuNavigator,
    private val signedInNavigator: SignedInNavigator,
    private val changeRepository: ObvoFenCase,
    private val actionHandler: GetObvoFenUiDataCase,
) : SharedViewModel<ObvoFenState, Any>(), ObvoFenView {

    /**
     * The screen reads this same flow, and every handler and ResetStateAction write to it.
     */
    override val state = MutableStateFlow(ObvoFenState())

    companion object {
        /** The view model under the names the definitions pass its dependencies by. */
        operator fun invoke(
            menuNavigator: MenuNavigator,
            signedInNavigator: SignedInNavigator,
            obvoFenCase: ObvoFenCase,
            getObvoFenUiData: GetObvoFenUiDataCase,
        ) = ObvoFenViewModel(menuNavigator, signedInNavigator, obvoFenCase, getObvoFenUiData)
    }
    override val tag = "ObvoFenViewModel"

    init {
        // Loads with argument false. onStart marks LOADING, each emission stores the data with
        // status IDLE, and errors are logged and stored as a UI error with status IDLE.
        startStateFlow(actionHandler, GetObvoFenUiDataCase.Args(false)) {
            onStart = ResetStateAction(this@ObvoFenViewModel)
            onNext = { data -> state.update { it.copy(status = LoadingStatus.IDLE, uiData = data) } }
            onError = { error ->
                logError(error)
                state.update { it.copy(status = LoadingStatus.IDLE, error = error.toUiError()) }
            }
        }
    }

    /**
     * Only the answer text changes; its error flag and message stay until the next submit.
     */
    override fun onAnswerChanged(answer: String) {
        state.update {
            val uiData = it.uiData
            val updatedUiData = uiData.copy(answer = uiData.answer.copy(text = answer))
            it.copy(uiData = updatedUiData)
        }
    }

    override fun onSubmitClicked() {
        // Blank means empty or whitespace only. For example, "  " fails, while " a " is sent
        // untrimmed.
        val emptyAnswerError = textResource(ResourceRefs.emptyAnswerError)
        val correctAnswerText = state.value.uiData.answer.text
        val hasError = correctAnswerText.isBlank()
        // The flag and message are rewritten on every submit, so a corrected answer clears an
        // earlier error.
        state.update {
            val uiState = it.uiData
            val updatedUiState = uiState.copy(answer = uiState.answer.copy(hasError=hasError))
            it.copy(uiData = updatedUiState, answerError = if (hasError) emptyAnswerError else null)
        }
        if (hasError) {
            return
        }
        // If no question is selected, submit stops here after the error has already been cleared.
        val correctQuestion = state.value.uiData.findSelectedQuestion() ?: return
        startStateFlow(
            useCase = changeRepository,
            args = ObvoFenCase.Args(
                securityQuestionCode = correctQuestion.code,
                answer = correctAnswerText,
            ),
        ) {
            // Navigation back happens for each emission of the change use case.
            onNext = { navigator.navigateBack() }
        }
    }

    override fun onSecurityQuestionSelectionClicked() {
        launchInScope {
            // The sheet writes the pick into this flow. Because it starts at null, filterNotNull
            // skips that value and first suspends until a real choice arrives.
            val selectedQuestionFlow = MutableStateFlow<SecurityQuestion?>(null)
            val args = BottomSheetObvoFenArgs(
                selectedQuestion = selectedQuestionFlow,
                securityQuestions = state.value.uiData.securityQuestions,
            )
            signedInNavigator.openObvoFenSheet(args)
            val selectedQuestion = selectedQuestionFlow.filterNotNull().first()
            // Rebuilds the list so that every question whose code matches the pick is selected and
            // all others are not.
            state.update { current ->
                val question = current.uiData.securityQuestions.map {
                    SecurityQuestion(
                        code = it.code,
                        text = it.text,
                        isSelected = it.code == selectedQuestion.code,
                    )
                }
                val securityQuestions = question.toImmutableList()
                current.copy(uiData = current.uiData.copy(securityQuestions = securityQuestions))
            }
        }
    }

    override fun onBackClicked() {
        navigator.navigateBack()
    }

    override fun onLoadRequested() {
        // Repeats the load done on creation, so status goes to LOADING and then back to IDLE.
        startStateFlow(actionHandler, GetObvoFenUiDataCase.Args(false)) {
            onStart = ResetStateAction(this@ObvoFenViewModel)
            onNext = { data -> state.update { it.copy(status = LoadingStatus.IDLE, uiData = data) } }
            onError = { error ->
                logError(error)
                state.update { it.copy(status = LoadingStatus.IDLE, error = error.toUiError()) }
            }
        }
    }

    override fun onReset() {
        // Clears only the error and keeps status and data. This is a plain set, not an atomic
        // update.
        state.value = state.value.copy(error = null)
    }
}
