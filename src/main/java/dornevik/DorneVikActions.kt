/*
 * Lists the user actions of the linking screen; DorneVikViewModel implements them and the UI calls
 * them on input.
 */
package dornevik

interface DorneVikActions {
    fun submitPassword(password: String)
    fun submitUsername(username: String)
    fun submitForm()
    fun onBackClicked()
    fun onMsisdnChanged(msisdn: String)
    fun clearError()
    fun onCloseClicked()
    fun switchToMsisdn()
    fun togglePasswordVisibility()
    fun switchToUsername()
}
