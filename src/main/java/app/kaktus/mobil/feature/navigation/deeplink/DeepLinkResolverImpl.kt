/*
 * Maps an incoming URL string to a DeepLinkDestination by testing it against a fixed sequence of
 * regexes and taking the first match. Regex.matches needs the whole string to match, so patterns
 * without a trailing .* reject URLs that have extra path or query text. Payment links get a paid
 * flag from a status=PAID substring, and order-summary links need two query parameters. An
 * unmatched or incomplete link yields null.
 */
package app.kaktus.mobil.feature.navigation.deeplink

import app.navigation.serializers.DeepLinkParser
import co.touchlab.kermit.Logger
import io.ktor.http.URLBuilder
import io.ktor.util.toMap

class DeepLinkResolverImpl : DeepLinkParser {

    companion object {
        private val loginPattern = "kmptemplate://login".toRegex()
        private val dataPattern = ".*://data".toRegex()
        private val ixdeRixPattern = ".*://ixderix".toRegex()
        private val calsaNiaPattern = ".*exampleapp://calsania".toRegex()
        private val smsPattern = ".*://sms".toRegex()
        private val voicePattern = ".*://voice".toRegex()
        private val roamingProductSelectionPattern = ".*://roamingproductselection".toRegex()
        private val orderSummaryPattern = ".*://ordersummary.*".toRegex()
        private val tariffsPattern = ".*://tariffs".toRegex()
        private val consentsPattern = ".*://consents".toRegex()
        private val profileEditPattern = ".*://profileedit".toRegex()
        /**
         * These three match "/name" anywhere in the URL, with anything before or after it, so they
         * also catch longer paths and query strings.
         */
        private val twistTopupPattern = ".*/twisttopup.*".toRegex()
        private val productPattern = ".*/product.*".toRegex()
        private val cardPattern = ".*/card.*".toRegex()

        /**
         * Builds the URL with Ktor's URLBuilder and returns the first value of the named query
         * parameter, or null if it is absent; the name lookup is case-sensitive.
         */
        private fun getQueryParameter(url: String, name: String): String? {
            val uri = URLBuilder(url).build()
            return uri.parameters.toMap()[name]?.firstOrNull()
        }
    }

    private val logger = Logger.withTag("DeepLinkResolverImpl")

    override fun parseDeepLink(url: String): DeepLinkDestination? {
        logger.d { "Resolving deeplink: $url" }
        val deeplinkDestination = when {
            loginPattern.matches(url) -> DeepLinkDestination.Login
            twistTopupPattern.matches(url) -> DeepLinkDestination.TwistTopup(url.contains("status=PAID"))
            productPattern.matches(url) -> DeepLinkDestination.Product(url.contains("status=PAID"))
            cardPattern.matches(url) -> DeepLinkDestination.Card(url.contains("status=PAID"))
            dataPattern.matches(url) -> DeepLinkDestination.Data
            ixdeRixPattern.matches(url) -> DeepLinkDestination.IxdeRix
            calsaNiaPattern.matches(url) -> DeepLinkDestination.CalsaNia
            smsPattern.matches(url) -> DeepLinkDestination.Sms
            voicePattern.matches(url) -> DeepLinkDestination.Voice
            roamingProductSelectionPattern.matches(url) -> DeepLinkDestination.RoamingProductSelection
            orderSummaryPattern.matches(url) -> {
                // A missing parameter, or a productType not found in the types map, returns null
                // from parseDeepLink at once.
                val productId = getQueryParameter(url, "productid") ?: return null
                val productType = getQueryParameter(url, "productType")?.let { DeepLinkDestination.OrderSummary.ProductType.types[it] }
                    ?: return null
                DeepLinkDestination.OrderSummary(productId, productType)
            }

            tariffsPattern.matches(url) -> DeepLinkDestination.Tariffs
            consentsPattern.matches(url) -> DeepLinkDestination.Consents
            profileEditPattern.matches(url) -> DeepLinkDestination.ProfileEdit
            else -> null
        }

        return deeplinkDestination
    }
}
