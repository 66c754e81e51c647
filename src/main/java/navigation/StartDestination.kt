/*
 * Enumerates the two screens a signed-in session can open on.
 */
package navigation

/**
 * Where the signed-in user starts: the dashboard, or onboarding while the app consent is not
 * given.
 */
enum class StartDestination {
    DASHBOARD,
    ONBOARDING,
}
