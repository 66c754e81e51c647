package app.ui.arch

// The tariff settings screen reads its loading status under this name.

typealias LoadState = usage.LoadingStatus
