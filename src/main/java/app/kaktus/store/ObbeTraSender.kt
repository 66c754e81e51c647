package app.kaktus.store

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.request.ObbeTraRequestDto
import obbetra.ObbeTraFilter
import datetime.Instant2
import garviria.AccountApi

/**
 * Turns an account API charge-log call into either the returned items or a thrown exception.
 */
class ObbeTraSender(private val api: AccountApi) {
    /**
     * The from/to range and simId go to the request unchanged, and an error result is rethrown
     * rather than returned.
     */
    suspend fun sendObbeTra(filter: ObbeTraFilter, from: Instant2, to: Instant2, simId: String) =
        when (val result = api.getObbeTra(ObbeTraRequestDto(from, to, filter.serviceTypeList(), simId))) {
            is ApiResult.Success -> result.data.items
            is ApiResult.Failure -> throw result.error
        }

}

// Filters map by position: the first selects every type except UNKNOWN, any past the listed ones select OTHER.
private fun ObbeTraFilter.serviceTypeList(): List<ObbeTraRequestDto.ServiceType> = when (ordinal) {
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
