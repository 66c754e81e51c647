/*
 * A function object that does one of two jobs, chosen by variant. Variant 0 configures a GET to
 * accountManagement/listOfSecurityQuestions and appends every header map entry. Any other variant
 * sets the start, success and error callbacks of a use-case execution scope from the onboarding
 * view model. Each call returns Unit.
 */
package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.collections.immutable.ImmutableList
import onboarding.OnboardingViewModel
import startlambdas.OnStartLambda
import successlambdas.OnSuccessLambda
import usecase.UseCaseExecutionScopeBuilder

class SecurityQuestionsRequestOrUpdateLambda(val variant: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any? {
        val onboardingViewModelState = first
        val accountSettingsConsents = second
        // The first argument is the REST client for variant 0 and the view model otherwise. A
        // wrong pairing fails the casts.
        when(variant) {
            0 -> {
                val apiClient = onboardingViewModelState as RestApiClient
                val requestBuilder = t as HttpRequestBuilder
                val headerMap = accountSettingsConsents as Map<String, String>

                requestBuilder.run {
                    method = HttpMethod.parse("GET")
                    apiClient.run { url(service.baseUrl + "accountManagement/listOfSecurityQuestions") }

                    headerMap.forEach { headers.append(it.key, it.value) }
                    Unit
                }
            }
            else -> {
                val scope = t as UseCaseExecutionScopeBuilder<*>
                val viewModel = onboardingViewModelState as OnboardingViewModel
                val newList = accountSettingsConsents as ImmutableList<*>
                scope.run {
                    // Only the start callback receives newList.
                    onStartAction = OnStartLambda(1, viewModel, newList)
                    onSuccessAction = OnSuccessLambda(2, viewModel)
                    onErrorAction = HeadersOrErrorLambda(2, viewModel)
                }
            }
        }
        return Unit
    }

}
