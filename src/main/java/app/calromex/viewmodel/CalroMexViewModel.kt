/*
 * Drives the CalroMex consent choice. At construction it streams the stored consents into a
 * MutableStateFlow of CalroMexViewState, and the toggle actions flip the two switches in that
 * state. submitConsents posts both choices, but only once the CalroMex consent is checked. Page
 * opening goes out as a one-off OpenConsentsWebViewEvent, while back and finish go through the
 * injected factory and navigation host.
 */
package app.calromex.viewmodel

import app.consent.UserConsent
import app.resources.ResourceRefs
import onboarding.OnboardingComponentFactory
import rootnavigation.NavigationHost
import consents2.GetUserConsentsCase
import consents2.PostUserConsentsCase
import consent.ConsentType
import text.toText as toTextResource
import arch.FlowStatus
import arch.startStateFlow
import ui.arch.SharedViewModel
import usage.LoadingStatus
import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText

class CalroMexViewModel(
    getUserConsentsCase: GetUserConsentsCase,
    private val consentRepository: OnboardingComponentFactory,
    private val analyticsRepository: PostUserConsentsCase,
    private val resources: NavigationHost,
) : SharedViewModel<CalroMexViewState, CalroMexEvent>(), CalroMexActions {

    val state: MutableStateFlow<CalroMexViewState> = MutableStateFlow(CalroMexViewState())
    override val tag = "CalroMexViewModel"

    init {
        // Subscribes at construction, with the Args flag set to false, and routes every status
        // reported through onConsentStateUpdated.
        startStateFlow(getUserConsentsCase, GetUserConsentsCase.Args(false), ::onConsentStateUpdated)
    }

    /**
     * Failure keeps the switches and sets the error layout, and InProgress clears it. Success sets
     * each switch from the first consent with the matching id; a missing consent or one not
     * accepted leaves the switch off. For example, a list holding only APP accepted gives
     * isCalroMexChecked true and isAnalyticsChecked false. Each Success overwrites toggles the
     * user made.
     */
    private fun onConsentStateUpdated(status: FlowStatus<List<UserConsent>>) {
        state.value = when (status) {
            is FlowStatus.Failure -> state.value.copy(
                contentLoadingStatus = LoadingStatus.FAILURE,
                errorLayout = status.error
            )

            FlowStatus.InProgress -> state.value.copy(
                contentLoadingStatus = LoadingStatus.LOADING,
                errorLayout = null
            )

            is FlowStatus.Success -> state.value.copy(
                contentLoadingStatus = LoadingStatus.SUCCESS,
                errorLayout = null,
                isAnalyticsChecked = status.result.find { consent ->
                    consent.id == ConsentType.APP_ANALYSIS
                }?.isAccepted == true,
                isCalroMexChecked = status.result.find { consent ->
                    consent.id == ConsentType.APP
                }?.isAccepted == true
            )
        }
    }

    /**
     * Changes only local state; nothing is posted until submitConsents.
     */
    override fun toggleAnalyticsChecked() {
        state.value = state.value.copy(isAnalyticsChecked = !state.value.isAnalyticsChecked)
    }

    override fun toggleCalroMexChecked() {
        state.value = state.value.copy(isCalroMexChecked = !state.value.isCalroMexChecked)
    }

    override fun openConsentsPage() = send(
        event = OpenConsentsWebViewEvent(
            url = ResourceRefs.consent_page_url.toTextResource()
        )
    )

    override fun navigateBack() = consentRepository.stop()

    /**
     * Sends the same event as openConsentsPage, with the same consent page URL.
     */
    override fun openConsentsDetails() = send(
        event = OpenConsentsWebViewEvent(
            url = ResourceRefs.consent_page_url.toTextResource()
        )
    )

    override fun submitConsents() {
        // Without the CalroMex consent, only the error text is set, with the accept label passed
        // in as the highlighted argument, and nothing is posted.
        if (!state.value.isCalroMexChecked) {
            state.value = state.value.copy(
                missingConsentError = PartiallyFormatedText(
                    formatter = {
                        val highlight = arg(ResourceRefs.calromex_accept)
                        string(ResourceRefs.calromex_error_missing_consents, highlight)
                    }
                )
            )
            return
        }
        // Both choices go out in one call, and past the guard APP is always sent as accepted:
        // analytics off posts APP true and APP_ANALYSIS false. The button loads only while
        // InProgress, and errorDialog is cleared on any status but Failure.
        startStateFlow(
            flowCase = analyticsRepository,
            args = listOf(
                UserConsent(ConsentType.APP, state.value.isCalroMexChecked, null),
                UserConsent(ConsentType.APP_ANALYSIS, state.value.isAnalyticsChecked, null),
            ),
            onStatusChange = { flowStatus ->
                state.value = state.value.copy(
                    isContinueButtonLoading = flowStatus == FlowStatus.InProgress,
                    errorDialog = (flowStatus as? FlowStatus.Failure)?.error
                )
                if (flowStatus is FlowStatus.Success) {
                    // Reached only on Success, so a failed post leaves the screen showing its
                    // error dialog.
                    navigateBack()
                    // The app consent is given now, which is what onboarding waits for.
                    resources.showSignedIn()
                }
            }
        )
    }
}
