/*
 * Re-exports the zenlavo payment state and view model in this package.
 */
package app.payment

// The tariff settings screen imports its state and actions from here.

typealias PaymentState = app.zenlavo.PaymentState

typealias PaymentViewModel = app.zenlavo.PaymentViewModel
