package app.forceupdate

/**
 * Calls the screen can make into its view model.
 */
internal interface ForceUpdateActions {
    fun reload()
}
