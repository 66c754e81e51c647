package favorites

// The tariff settings' compiled-form pieces (app/favorites/ui) import the settings' view model
// from here; it is the one the built screen calls.

typealias PaymentViewModel = app.zenlavo.PaymentViewModel
