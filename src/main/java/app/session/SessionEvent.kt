/*
 * A two-value signal that observers branch on to choose between login and unlock.
 */
package app.session

/**
 * What the authentication store announces: the session ended (log in again) or was locked
 * (unlock with biometrics).
 */
enum class SessionEvent {
    LOGGED_OUT,
    LOCKED,
}
