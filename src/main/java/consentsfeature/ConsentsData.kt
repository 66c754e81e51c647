package consentsfeature

/** The menu consents screen's state (J39). */
typealias ConsentsData = consents.ConsentsViewState
