/*
 * Shared screen state plus the user and lifecycle callbacks that a view model handles.
 */
package obvofen

import kotlinx.coroutines.flow.MutableStateFlow

interface ObvoFenView {
    /** The screen's state. */
    val state: MutableStateFlow<ObvoFenState>

    fun onAnswerChanged(answer: String)
    fun onSubmitClicked()
    fun onSecurityQuestionSelectionClicked()
    fun onBackClicked()
    fun onLoadRequested()
    fun onReset()
}
