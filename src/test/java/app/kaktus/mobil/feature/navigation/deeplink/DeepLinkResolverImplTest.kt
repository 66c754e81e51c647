/*
 * Feeds DeepLinkResolverImpl.parseDeepLink both app-scheme and web links and checks the
 * destination it returns. A route that is unknown or missing a needed query value gives null
 * rather than a default. Payment returns read their status parameter into a paid flag.
 */
package app.kaktus.mobil.feature.navigation.deeplink

import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class DeepLinkResolverImplTest {

    private val resolver = DeepLinkResolverImpl()

    /** Plain JVM has no logcat, so the resolver's log line goes to stdout. */
    @Before
    fun logToConsole() {
        // Set before each test, since Logger's writers are global.
        Logger.setLogWriters(CommonWriter())
    }

    @Test
    fun schemeRouteResolvesToItsDestination() {
        assertEquals(DeepLinkDestination.Data, resolver.parseDeepLink("exampleapp://data"))
    }

    @Test
    fun paymentReturnCarriesPaidStatus() {
        assertEquals(
            DeepLinkDestination.TwistTopup(paid = true),
            resolver.parseDeepLink("https://pay.example/return/twisttopup?status=PAID"),
        )
    }

    /** `/card` matches anywhere in the URL and is tested before the scheme routes. */
    @Test
    fun cardReturnWinsOverSchemeRoute() {
        assertEquals(
            DeepLinkDestination.Card(paid = false),
            resolver.parseDeepLink("exampleapp://ordersummary/card?status=FAILED"),
        )
    }

    @Test
    fun orderSummaryReadsProductIdAndType() {
        assertEquals(
            DeepLinkDestination.OrderSummary("p1", DeepLinkDestination.OrderSummary.ProductType.VOICE),
            resolver.parseDeepLink("exampleapp://ordersummary?productid=p1&productType=voice"),
        )
    }

    @Test
    fun orderSummaryWithoutProductTypeIsDropped() {
        // Without productType there is no destination, even though productid is there.
        assertNull(resolver.parseDeepLink("exampleapp://ordersummary?productid=p1"))
    }

    @Test
    fun unknownLinkIsDropped() {
        assertNull(resolver.parseDeepLink("exampleapp://nowhere"))
    }
}
