package app.solnera

/** The OTP verification screen's one-off events are the view model's event type. */
typealias SolneRaVerificationEvent = app.solnera.ui.SolneRaVerificationViewModelBase
