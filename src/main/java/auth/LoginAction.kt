package auth

/**
 * Where a finished sign-in leads: the signed-in dashboard or the onboarding, in that order.
 */
typealias LoginAction = navigation.StartDestination
