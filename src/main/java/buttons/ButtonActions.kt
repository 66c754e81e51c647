package buttons

/** The actions of the credit send screen, whose contact picker falls back to the settings page. */
typealias ButtonActions = lanneza.ScreenView
