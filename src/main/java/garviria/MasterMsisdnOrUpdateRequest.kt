package garviria

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.collections.immutable.toImmutableList
import app.onboarding.consents.OnboardingConsentsViewState
import app.onboarding.consents.OnboardingConsentsViewModel
import app.consent.UserConsent
import usage.LoadingStatus

/**
 * Serves two unrelated lambdas, picked by index, with the arguments held as Any and cast only
 * inside invoke. Index 0 makes a GET request to accountManagement/masterMsisdn and adds each map
 * entry as a header. Any other index turns a consents view state into a copy marked IDLE that
 * shows only the consents whose type the view model lists for display. A wrong argument type fails
 * with ClassCastException when invoked.
 */
internal class MasterMsisdnOrUpdateRequest(
    private val index: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any {

    override fun invoke(receiver: Any): Any = when (index) {
        0 -> (receiver as HttpRequestBuilder).buildMasterMsisdnRequest(first as RestApiClient, second as Map<*, *>)
        else -> (receiver as OnboardingConsentsViewState).withDisplayedConsents(
            first as List<UserConsent>,
            second as OnboardingConsentsViewModel,
        )
    }

    private fun HttpRequestBuilder.buildMasterMsisdnRequest(api: RestApiClient, header: Map<*, *>) {
        method = HttpMethod.parse("GET")
        url { takeFrom("${api.service.baseUrl}accountManagement/masterMsisdn") }
        // Each key and value is cast to String, and append adds a value instead of replacing one
        // already present.
        header.forEach { headers.append(it.key as String, it.value as String) }
    }

    /**
     * The filter reads the view model's current state at call time and keeps the input order, so
     * consents A, B and C with display list [C, A] give [A, C].
     */
    private fun OnboardingConsentsViewState.withDisplayedConsents(
        consents: List<UserConsent>,
        viewModel: OnboardingConsentsViewModel,
    ) = copy(
        contentLoadingStatus = LoadingStatus.IDLE,
        contentData = consents.filter { viewModel.state.value.onboardingConsentsToDisplay.contains(it.type) }
            .toImmutableList()
    )
}
