/*
 * Keeps the push token in a private flow that only onTokenGetCallback writes and exposes it
 * read-only. The phone number is a public mutable flow that any holder may set.
 */
package base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds what the push messaging service hands the app: the current push token (null until the
 * token request has answered) and the phone number it is registered for.
 */
open class BaseModule {

    private val pushToken = MutableStateFlow<String?>(null)

    val pushTokenFlow: StateFlow<String?> = pushToken

    val phoneNumber = MutableStateFlow<String?>(null)

    /**
     * Setting the same token again emits nothing, because a StateFlow skips equal values.
     */
    fun onTokenGetCallback(token: String) {
        pushToken.value = token
    }
}
