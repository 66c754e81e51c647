package dialog

/** The dialog [showDialog] draws is the result dialog. */
typealias UiDialog = app.roaming.result.RoamingResult
