/*
 * Declares the TelmeTec screen's user actions, which TelmeTecViewModel implements.
 */
package elnolix

interface TelmeTecActions {
    fun onBackPressed()
    fun dismissErrorDialog()
    fun retryLoad()
    fun onClose()
    fun resetLimit()
    fun activateLimit()
}
