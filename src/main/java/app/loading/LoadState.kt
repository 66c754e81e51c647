package app.loading

/** How far a screen's load stands, under the name the roaming screen reads it by. */
typealias LoadState = usage.LoadingStatus
