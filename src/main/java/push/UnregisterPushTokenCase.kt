package push

/**
 * The name the line-linking use cases import the push token unregistration under.
 */
typealias UnregisterPushTokenCase = pushtoken.UnregisterPushTokenCase
