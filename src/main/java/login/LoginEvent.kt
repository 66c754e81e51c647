package login

import app.feature.login.LogoutEvent

/**
 * The login screen's events under the names the shared callbacks send them by.
 */
object LoginEvent {

    /** A finished sign-in: the screen drops the web view's session cookies, as after a logout. */
    val Start = LogoutEvent
}
