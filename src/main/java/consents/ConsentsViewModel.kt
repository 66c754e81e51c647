/*
 * Holds the consents screen state and runs its use cases. Loading goes through
 * ConsentsStateUpdater kind 0 and stores the list. Toggling or accepting changes state first, then
 * sends the whole new list and gives the previous list to the save's error callback.
 */
package consents

import app.consent.UserConsent
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import consents2.GetUserConsentsCase
import consents2.GetUserConsentsFlowCase
import consents2.PostUserConsentsCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import menu.MenuNavigator
import ui.arch.SharedViewModel
import ui.arch.update

/**
 * saveUseCase is public because ConsentsResultHandler starts it after a load.
 */
class ConsentsViewModel(
    private val navigator: SignedInNavigator,
    private val router: MenuNavigator,
    private val loadUseCase: GetUserConsentsCase,
    val saveUseCase: GetUserConsentsFlowCase,
    private val updateUseCase: PostUserConsentsCase,
) : SharedViewModel<ConsentsViewState, ConsentsComponentBase>(), ConsentsActions {

    val state: MutableStateFlow<ConsentsViewState> = MutableStateFlow(ConsentsViewState())

    override val tag = "ConsentsViewModel"
    override fun logTag() = tag

    init {
        // The first load passes forceSync false; loadConsents repeats the load with true.
        startStateFlow(
            data = loadUseCase,
            args = GetUserConsentsCase.Args(forceSync = false),
            onSuccess = ConsentsStateUpdater(this, 0),
        )
    }

    override fun openDetails(consent: UserConsent) {
        // A consent without a mobile profile opens nothing.
        consent.mobileProfile?.let {
            sendUiEvent(OpenMobileProfile(it))
        }
    }

    override fun loadConsents() {
        startStateFlow(
            data = loadUseCase,
            args = GetUserConsentsCase.Args(forceSync = true),
            onSuccess = ConsentsStateUpdater(this, 0),
        )
    }

    override fun goBack() {
        router.back()
    }

    override fun toggleConsent(consent: UserConsent) {
        val oldList = state.value.consents
        // Every item equal to consent flips its approval. For example, toggling A in [A off, B on]
        // gives [A on, B on]. If nothing matches, the unchanged list is still sent.
        val newList = oldList.map { item ->
            if (item == consent) item.copy(approval = !item.approval) else item
        }.toImmutableList()
        update(state) { copy(consents = newList) }

        startStateFlow(
            data = updateUseCase,
            args = newList,
            onSuccess = ConsentsListUpdater(this, oldList),
        )
    }

    override fun acceptAll() {
        val oldList = state.value.consents
        // An empty list stays empty and is still sent.
        val newList = oldList.map { it.copy(approval = true) }.toImmutableList()
        update(state) { copy(consents = newList) }

        startStateFlow(
            data = updateUseCase,
            args = newList,
            onSuccess = ConsentsListUpdater(this, oldList),
        )
    }
}
