/*
 * A single function object that does one of two jobs, chosen by variant. Variant 0 configures a
 * GET to configuration/c12 and appends every header map entry. Any other variant returns a copy of
 * an onboarding state whose content data keeps only those consents whose type the view model's
 * current UI state lists for display.
 */
package garviria

import consent.Consent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.collections.immutable.toImmutableList
import onboarding.OnboardingState
import onboarding.OnboardingViewModel

class ConfigurationOrFilterLambda(val variant: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        val otherConsents = second
        val newConsents = first
        // The first and second arguments are cast differently in each branch, so pairing a variant
        // with the wrong arguments throws ClassCastException.
        when(variant) {
            0 -> {
                val requestBuilder = it as HttpRequestBuilder
                val api = newConsents as RestApiClient
                val headerMap = otherConsents as Map<String, String>

                return requestBuilder.run {
                    method = HttpMethod.parse("GET")
                    api.run { url(service.baseUrl + "configuration/c12") }

                    headerMap.forEach { headers.append(it.key, it.value) }
                    Unit
                }
            }
            else -> {
                val state = it as OnboardingState
                val consents = newConsents as List<Consent>
                val viewModel = otherConsents as OnboardingViewModel
                return state.copy(
                    contentData = consents.filter { consent -> viewModel.uiState.value.onboardingConsentsToDisplay.contains(consent.type) }.toImmutableList()
                )
            }
        }
    }
}
