/*
 * Keeps the security question list in a local source and syncs it from the account API. Loads
 * write the source, and readers always take the list from the source, never straight from the API.
 * fetchSecurityQuestions loads and then reads, lambdaFlow reads while a load runs, and a
 * successful submit is followed by a forced load.
 */
package store

import app.kaktus.mobil.network.rest.dto.request.SecurityQuestionRequestDto
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto
import fallback.defaults.SecurityQuestionsProvider
import inmemorycache.CacheFetcher
import inmemorycache.toCacheable
import garviria.AccountApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.result.converter.ApiResult

/**
 * The CacheFetcher base supplies fetchIfNeeded, which loadSecurityQuestions uses to decide whether
 * a network sync runs.
 */
class SecurityQuestionsStore(
    private val localSource: SecurityQuestionsProvider,
    private val api: AccountApi,
) : CacheFetcher() {

    /**
     * Loads first, then returns the first value the local source emits after that load.
     */
    suspend fun fetchSecurityQuestions(
        forceRefresh: Boolean
    ): ListOfSecurityQuestionsResponseDto {
        // Any exception the load lets through reaches the caller before anything is read.
        loadSecurityQuestions(forceRefresh)
        // Only one emission is taken, after the load has had its chance to write the source.
        return localSource.getUnwrapped().first()
    }

    /**
     * The non-forced sync runs alongside emission, so cached questions arrive without waiting for
     * the network.
     */
    fun lambdaFlow(): Flow<ListOfSecurityQuestionsResponseDto> = flow {
        // The launched load and the emission share one scope. An exception from the load cancels
        // the flow, and the scope ends only when the local flow completes.
        coroutineScope {
            launch { loadSecurityQuestions(false) }
            emitAll(localSource.getUnwrapped())
        }
    }

    suspend fun loadSecurityQuestions(
        forceRefresh: Boolean
    ) {
        // The cached response decides, with forceRefresh, whether fetchIfNeeded runs the sync
        // task.
        val cachedData = localSource.getFlow.first()
        fetchIfNeeded(
            data = cachedData,
            forceRefresh = forceRefresh,
        ) {
            // forceRefresh is turned into the request headers by AccountApi.selectMap before the call.
            when (val result = api.getListOfSecurityQuestions(AccountApi.selectMap(forceRefresh))) {
                // The cache is written only on success; on error it keeps its old content.
                is ApiResult.Success -> localSource.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
    }

    suspend fun submitSecurityAnswers(
        request: SecurityQuestionRequestDto
    ) {
        // After a successful submit, a forced sync runs, so the question marked in use is fresh; a
        // failed submit throws and nothing is launched.
        when (val result = api.setSecurityQuestion(request)) {
            is ApiResult.Success -> {
                // coroutineScope waits for the launched refresh, so submit returns only after the
                // forced sync has ended, whether it succeeded or not.
                coroutineScope {
                    launch {
                        try {
                            loadSecurityQuestions(true)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown, so cancelling the submit still cancels the
                            // refresh instead of being swallowed by the Exception branch below.
                            throw e
                        } catch (e: Exception) {
                            // The submit has already succeeded; a failed refresh keeps the cache as it is.
                        }
                    }
                }
            }
            is ApiResult.Failure -> {
                // Rethrow error
                throw result.error
            }
        }
    }
}
