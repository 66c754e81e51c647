package app.identifier

/**
 * The OTP verification of a newly linked number, under the name the shared callbacks use: a resent
 * code gives a new identifier (the nonce the verification sends), which is stored before the
 * countdown restarts.
 */
typealias IdentifierViewModel = app.solnera.ui.SolneRaVerificationViewModel
