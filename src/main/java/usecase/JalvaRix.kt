package usecase

/** The name the definitions share the personalisation setting case under; it is [jalvarix.SetJalvaRixCase]. */
typealias JalvaRix = jalvarix.SetJalvaRixCase
