/*
 * Caches security questions the same way the master line store does. fetchSecurityQuestions runs
 * loadSecurityQuestions, which passes the provider's first cached response, the refresh flag and a
 * SecuritySyncDataTask to the inherited fetchIfNeeded. It then returns the first list the provider
 * observes.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.SecurityQuestionRequestDto
import fallback.defaults.SecurityQuestionsProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import kotlinx.coroutines.flow.first
import result.ApiResult
import scope.runInScope

class SecurityQuestionsStore(
    private val localSource: SecurityQuestionsProvider,
    private val api: AccountApi,
) : CacheFetcher() {

    suspend fun fetchSecurityQuestions(
        forceRefresh: Boolean
    ): List<SecurityQuestion> {
        loadSecurityQuestions(forceRefresh)
        // The provider is read again after loading rather than reusing the cached value read
        // before the sync.
        return localSource.observe().first()
    }

    suspend fun loadSecurityQuestions(
        forceRefresh: Boolean
    ) {
        val cachedData = localSource.cachedResponse().first()
        fetchIfNeeded(
            data = cachedData,
            forceRefresh = forceRefresh,
            onSync = SecuritySyncDataTask(this, forceRefresh),
        )
    }

    suspend fun submitSecurityAnswers(
        request: SecurityQuestionRequestDto
    ) {
        // Only a success launches UpdateSecurityQuestionLauncher through runInScope. An error
        // result is rethrown to the caller and no launcher runs.
        when (val result = api.setSecurityQuestion(request)) {
            is ApiResult.ApiResultSuccess -> {
                runInScope(UpdateSecurityQuestionLauncher(this))
            }
            is ApiResult.ApiResultError -> {
                // Rethrow error
                throw result.throwable
            }
        }
    }
}
