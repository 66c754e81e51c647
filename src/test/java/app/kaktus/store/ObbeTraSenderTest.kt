/*
 * Captures the request ObbeTraSender builds for getObbeTra in `sent` and compares it with what the
 * event type, dates and page token should produce. The API object delegates to a reflection proxy
 * that throws on every call, and overrides only getObbeTra. Any other AccountApi call the sender
 * makes therefore fails the test.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.ObbeTraRequestDto
import app.kaktus.mobil.network.rest.dto.response.ObbeTraResponseDto
import garviria.AccountApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import network.result.converter.ApiResult
import obbetra.ObbeTraEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class ObbeTraSenderTest {
    private var sent: ObbeTraRequestDto? = null

    /**
     * Every method of this proxy throws, so it only fills in the members that the override below
     * leaves out.
     */
    private val unused = Proxy.newProxyInstance(
        AccountApi::class.java.classLoader, arrayOf(AccountApi::class.java)
    ) { _, _, _ -> error("not used") } as AccountApi

    private val api = object : AccountApi by unused {
        override suspend fun getObbeTra(request: ObbeTraRequestDto): ApiResult<ObbeTraResponseDto> {
            sent = request
            return ApiResult.Success(ObbeTraResponseDto(null))
        }
    }

    @Test
    fun allAsksForEveryTypeButUnknown() = runBlocking {
        ObbeTraSender(api).sendObbeTra(ObbeTraEventType.ALL, null, null, null)
        // The expected list keeps enum order, because subtracting UNKNOWN from the entries list
        // preserves order.
        assertEquals(ObbeTraRequestDto.ServiceType.entries - ObbeTraRequestDto.ServiceType.UNKNOWN, sent!!.serviceTypes)
        // Missing dates take the default range.
        assertNotNull(sent!!.from)
    }

    @Test
    fun oneTypeAndPageTokenPassThrough() = runBlocking {
        val from = Instant.fromEpochMilliseconds(1_000)
        val to = Instant.fromEpochMilliseconds(2_000)
        ObbeTraSender(api).sendObbeTra(ObbeTraEventType.RECHARGING, from, to, "next")
        // The whole DTO is compared, so the dates, the single RECHARGING type and the "next" token
        // must all arrive unchanged.
        assertEquals(ObbeTraRequestDto(from, to, listOf(ObbeTraRequestDto.ServiceType.RECHARGING), "next"), sent)
    }
}
