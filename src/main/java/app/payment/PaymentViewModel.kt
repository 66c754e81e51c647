package app.payment

// The tariff settings screen (J23) imports its state and actions from here.

typealias PaymentState = app.zenlavo.PaymentState

typealias PaymentViewModel = app.zenlavo.PaymentViewModel
