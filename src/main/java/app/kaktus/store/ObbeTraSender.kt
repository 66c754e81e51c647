package app.kaktus.store

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.request.ObbeTraRequestDto
import obbetra.ObbeTraFilter
import kotlinx.datetime.Instant
import obbetra.ObbeTraEventType
import app.kaktus.mobil.network.rest.dto.common.ObbeTraDataDto
import garviria.AccountApi

/**
 * Turns an account API charge-log call into either the returned items or a thrown exception.
 */
class ObbeTraSender(private val api: AccountApi) {
    /**
     * A missing date takes the default filter's (last 30 days), the page token goes unchanged
     * (null for the first page), and an error result is rethrown
     * rather than returned.
     */
    suspend fun sendObbeTra(eventType: ObbeTraEventType, dateFrom: Instant?, dateTo: Instant?, pageToken: String?): ObbeTraDataDto? =
        when (val result = api.getObbeTra(ObbeTraRequestDto(dateFrom ?: ObbeTraFilter().filterDateFrom, dateTo ?: ObbeTraFilter().filterDateTo, eventType.serviceTypeList(), pageToken))) {
            is ApiResult.Success -> result.data.data
            is ApiResult.Failure -> throw result.error
        }

}

// Filters map by position: the first selects every type except UNKNOWN, any past the listed ones select OTHER.
private fun ObbeTraEventType.serviceTypeList(): List<ObbeTraRequestDto.ServiceType> = when (ordinal) {
    // The first filter requests every service type except UNKNOWN, so adding a type to the enum
    // widens it automatically.
    0 -> ObbeTraRequestDto.ServiceType.entries.filter { it != ObbeTraRequestDto.ServiceType.UNKNOWN }
    1 -> listOf(ObbeTraRequestDto.ServiceType.VOICE)
    2 -> listOf(ObbeTraRequestDto.ServiceType.DATA)
    3 -> listOf(ObbeTraRequestDto.ServiceType.SMS)
    4 -> listOf(ObbeTraRequestDto.ServiceType.MMS)
    5 -> listOf(ObbeTraRequestDto.ServiceType.ROAMING)
    6 -> listOf(ObbeTraRequestDto.ServiceType.AUDIOTEX)
    7 -> listOf(ObbeTraRequestDto.ServiceType.RECHARGING)
    else -> listOf(ObbeTraRequestDto.ServiceType.OTHER)
}
