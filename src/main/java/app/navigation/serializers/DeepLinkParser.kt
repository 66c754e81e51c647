package app.navigation.serializers

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination

interface DeepLinkParser {
    /**
     * Turns a raw deep link string into a destination, or null when no route matches.
     */
    fun parseDeepLink(deepLink: String): DeepLinkDestination?
}
