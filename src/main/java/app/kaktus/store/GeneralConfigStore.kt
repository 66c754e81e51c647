package app.kaktus.store

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.request.GeneralConfigRequestDto
import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import inmemorycache.toCacheable
import fallback.defaults.GeneralConfigProvider
import inmemorycache.CacheFetcher
import kotlinx.coroutines.flow.first
import garviria.AccountApi

class GeneralConfigStore(
    private val api: AccountApi,
    private val configStore: GeneralConfigProvider
) : CacheFetcher() {

    suspend fun getConfig(): GeneralConfigResponseDto {
        // Refreshes first so the value read below reflects the API when the cache needed updating;
        // a failed request throws here instead of returning stale data.
        fetchConfig()
        return configStore.getUnwrapped().first()
    }

    // Refreshes the cached configuration from the API when the cache asks for it.
    suspend fun fetchConfig() =
        fetchIfNeeded(configStore.getFlow.first(), false) {
            // The request always carries version "0" (so the full configuration comes back); an
            // API error is rethrown to the caller rather than leaving the cache unchanged silently.
            when (val result = api.getGeneralConfiguration(GeneralConfigRequestDto("0"))) {
                is ApiResult.Success -> configStore.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
}
