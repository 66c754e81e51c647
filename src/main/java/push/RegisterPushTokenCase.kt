package push

/**
 * The name the sign-in and line-linking use cases import the push token registration under.
 */
typealias RegisterPushTokenCase = pushtoken.RegisterPushTokenCase
