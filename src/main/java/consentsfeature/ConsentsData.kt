package consentsfeature

/** The menu consents screen's state. */
typealias ConsentsData = consents.ConsentsViewState
