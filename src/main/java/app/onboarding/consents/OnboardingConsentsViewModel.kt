/*
 * Drives the onboarding consents screen. On creation it runs the consents fetch through
 * startStateFlow and mirrors the repository's consents flow into state.contentData.
 * acceptAllConsents and toggleConsent both post a list of changed consents through that same
 * startStateFlow path and store that list in consentsWithLoadingState. Link taps become UI events,
 * and back navigation goes to the onboarding navigator.
 */
package app.onboarding.consents

import app.consent.UserConsent
import consents2.GetUserConsentsCase
import consents2.GetUserConsentsFlowCase
import consents2.PostUserConsentsCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import onboarding.OnboardingComponentFactory
import rootnavigation.NavigationHost
import ui.arch.SharedViewModel

class OnboardingConsentsViewModel(
    getUserConsentsCase: GetUserConsentsCase,
    val repository: GetUserConsentsFlowCase,
    private val useCase: PostUserConsentsCase,
    private val navigator: OnboardingComponentFactory,
    internal val rootNavigator: NavigationHost,
) : SharedViewModel<OnboardingConsentsViewState, OnboardingConsentsBase>(), OnboardingConsentsCallbacks {

    override val tag = "OnboardingConsentsViewModel"

    val state = MutableStateFlow(OnboardingConsentsViewState())

    init {
        startStateFlow(
            successUseCase = getUserConsentsCase,
            args = GetUserConsentsCase.Args(forceSync = false)
        ) {
            // Each emitted result replaces contentData as a whole, so the list always matches the
            // latest emission.
            repository.getFlow().collect { result ->
                state.update { currentState ->
                    currentState.copy(
                        contentData = result.toImmutableList()
                    )
                }
            }
        }
    }

    override fun acceptAllConsents() {
        // Ignored while another consents update is still running
        if (state.value.consentsWithLoadingState.isNotEmpty()) {
            return
        }
        // Only consents not yet approved are sent, each copied with approval set to true. For
        // example, three consents with one already approved give a list of two. If every consent
        // is already approved, the list is empty, so consentsWithLoadingState stays empty
        // afterwards.
        val consents = state.value.contentData
            .filter { !it.approval }
            .map { it.copy(approval = true) }
            .toImmutableList()
        startStateFlow(
            successUseCase = useCase,
            args = consents
        ) {
            state.update { currentState -> currentState.copy(consentsWithLoadingState = consents) }
        }
    }

    override fun openConsentUrl(consent: UserConsent) {
        // Consents without a mobileProfile are ignored and no event is sent.
        consent.mobileProfile?.let { url -> sendUiEvent(OpenConsentsWebViewEvent(url)) }
    }

    override fun onBackClick() {
        // Back goes through the onboarding navigator's start, not through rootNavigator.
        navigator.start()
    }

    override fun toggleConsent(consent: UserConsent) {
        // Ignored while another consents update is still running
        if (state.value.consentsWithLoadingState.isNotEmpty()) {
            return
        }
        // Only this one consent is sent, with its approval inverted. The passed consent itself is
        // left unchanged because copy is used.
        val consents = persistentListOf(consent.copy(approval = !consent.approval))
        startStateFlow(
            successUseCase = useCase,
            args = consents
        ) {
            state.update { currentState -> currentState.copy(consentsWithLoadingState = consents) }
        }
    }
}
