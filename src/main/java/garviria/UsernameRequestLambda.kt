/*
 * Three callbacks share this class, chosen by branch. Branch 0 fills in a POST to
 * accountManagement/username. Branch 1 handles a failed consents post. Any other value calls a
 * captured package handler with the captured package. In branch 1, extra carries the consents list
 * to put back, and the view model that receives it is chosen at run time by its type.
 */
package garviria

import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.network.rest.dto.request.UsernameRequestDto
import errors.ErrorMessageMapper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.collections.immutable.ImmutableList
import usage.LoadingStatus
import app.onboarding.consents.OnboardingConsentsViewModel
import app.onboarding.consents.OnboardingConsentsViewState
import app.consent.UserConsent
import consents.ConsentsViewModel
import consents.restoreConsents

class UsernameRequestLambda(private val branch: Int, private val captured: Any?, private val extra: Any?) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit {
        when (branch) {
            0 -> {
                val req = arg as HttpRequestBuilder
                // Unlike the other request lambdas, the API impl arrives in extra and the DTO in
                // captured.
                val impl = extra as AccountApiImpl
                req.method = HttpMethod.parse("POST")
                req.url.takeFrom("${impl.config.baseUrl}accountManagement/username")
                req.setBody(captured as UsernameRequestDto)
            }
            1 -> {
                val e = arg as Throwable
                // The menu's consents save through the same callback: their list comes back too.
                if (captured is ConsentsViewModel) return captured.restoreConsents(e, extra as ImmutableList<UserConsent>)
                // Any captured object that is not a ConsentsViewModel must be an
                // OnboardingConsentsViewModel, or the cast throws.
                val viewModel = captured as OnboardingConsentsViewModel
                viewModel.logger.e(e) { "PostUserConsents failed:" }
                // The previous list is restored on failure.
                viewModel.stateFlow.value = OnboardingConsentsViewState(
                    LoadingStatus.IDLE,
                    ErrorMessageMapper.map(e),
                    extra as ImmutableList<Nothing>,
                )
            }
            else -> (captured as (Package) -> Unit).invoke(extra as Package)
        }
    }
}
