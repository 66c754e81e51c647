package app.feature.login

/**
 * Tells the login screen that the user logged out, so the web view's session cookies are dropped.
 */
data object LogoutEvent : LoginViewModelBase()
