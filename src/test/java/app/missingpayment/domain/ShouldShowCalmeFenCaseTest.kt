/*
 * Runs ShouldShowCalmeFenCase.build against a real UsageStore and OcpStatusStore that read from a
 * reflective AccountApi fake. getSubscriptionDetails returns one usage item holding the given
 * tariff, and getBellaNo returns the given status bundle. The third dependency answers
 * shouldOfferCalmeFen with `offered`. Every call builds fresh stores over a new cache, so no
 * result carries over between tests.
 */
package app.missingpayment.domain

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.UsageStore
import fallback.defaults.NullOptionalProvider
import fallback.defaults.UsageItemProvider
import inmemorycache.InMemoryCacheManager
import kotlinx.coroutines.runBlocking
import network.result.converter.ApiResult
import ordersummary.PaymentMethod
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The missing payment method screen is due, once, for a prepaid tariff whose payment agreement
 * is not active, unless the tariff can be paid from credit.
 */
class ShouldShowCalmeFenCaseTest {

    /** An interface whose calls [answer] serves by method name. */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * offered defaults to true, so only the once-only test switches it off.
     */
    private fun shouldShow(tariff: ProductOfferingDto, status: OcpStatusDto, offered: Boolean = true): Boolean {
        // Any other API call fails with its method name, so the case must reach its answer through
        // these two calls alone.
        val api = fake<garviria.AccountApi> { name ->
            when (name) {
                "getSubscriptionDetails" -> ApiResult.Success(UsageItemResponseDto(listOf(UsageItemDto(productOffering = tariff))))
                "getBellaNo" -> ApiResult.Success(OcpStatusAllResponse(bundle = status))
                else -> error("unexpected call $name")
            }
        }
        val cache = InMemoryCacheManager()
        val case = ShouldShowCalmeFenCase(
            UsageStore(api, UsageItemProvider(cache)),
            OcpStatusStore(NullOptionalProvider(cache), api),
            fake { name -> if (name == "shouldOfferCalmeFen") offered else Unit },
        )
        // build suspends, so runBlocking waits for it on the test thread.
        return runBlocking { case.build() }
    }

    /**
     * A prepaid tariff with no payment methods, the base that each test changes in one respect.
     */
    private val prepaidTariff = ProductOfferingDto(id = "T1", prepaid = true, tariff = true)

    @Test
    fun inactiveAgreementOfPrepaidTariffShowsTheScreen() {
        assertTrue(shouldShow(prepaidTariff, OcpStatusDto.UNAVAILABLE))
    }

    @Test
    fun activeAgreementShowsNothing() {
        assertFalse(shouldShow(prepaidTariff, OcpStatusDto.ACTIVE))
    }

    @Test
    fun screenShownBeforeIsNotOfferedAgain() {
        assertFalse(shouldShow(prepaidTariff, OcpStatusDto.UNAVAILABLE, offered = false))
    }

    @Test
    fun tariffPaidFromCreditShowsNothing() {
        // copy changes only paymentMethods, so adding CREDIT alone turns the answer to false.
        assertFalse(shouldShow(prepaidTariff.copy(paymentMethods = listOf(PaymentMethod.CREDIT)), OcpStatusDto.UNAVAILABLE))
    }
}
