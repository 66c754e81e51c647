package app.usernotfound

interface UserNotFoundView {

    /**
     * Called by the component's back handler as well as by the UI.
     */
    fun goBack()

    /**
     * Confirming the dialog leaves the screen like going back.
     */
    fun onOkClicked() = goBack()
}
