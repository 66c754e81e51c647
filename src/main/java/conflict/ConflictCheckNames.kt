package conflict

/** The name the shared callbacks use for the support screen's view model; it is [app.support.ConflictCheckOwner]. */
typealias ConflictCheckOwner = app.support.ConflictCheckOwner

/** The support screen's start callback (clears the error, shows loading); it is [app.support.ConflictCheckHandler]. */
typealias ConflictCheckStartCallback = app.support.ConflictCheckHandler
