package app.forceupdate

/**
 * Asks the screen to open the app's store listing.
 */
data object OpenStoreEvent : ScreenViewModelBase()
