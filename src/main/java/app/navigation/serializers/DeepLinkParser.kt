package app.navigation.serializers

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination

interface DeepLinkParser {
    /**
     * Turns a raw deep link string into a destination; never returns null.
     */
    fun parseDeepLink(deepLink: String): DeepLinkDestination
}
