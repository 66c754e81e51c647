package ui.state

/** The loading status under the name the personalisation screen reads it by. */
typealias LoadingState = usage.LoadingStatus
