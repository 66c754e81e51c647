package obvofen

/**
 * User actions the security question change screen forwards to its view model.
 */
interface ObvoFenView {
    fun onAnswerChanged(answer: String)
    fun onSubmitClicked()
    fun onSecurityQuestionSelectionClicked()
    fun onBackClicked()
    fun onLoadRequested()
    fun onReset()
}
