/*
 * Immutable snapshot of the consents screen. The defaults describe an idle screen with no
 * consents, no errors and a fixed list of six onboarding products to display.
 * consentsWithLoadingState holds the consents being posted, and the view model refuses new changes
 * while it is non-empty.
 */
package app.onboarding.consents

import app.consent.UserConsent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import product.OnboardingProduct
import usage.LoadingStatus
import ui.error.UiError

data class OnboardingConsentsViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val errorDialog: UiError? = null,
    val contentData: ImmutableList<UserConsent> = persistentListOf(),
    val consentsWithLoadingState: ImmutableList<UserConsent> = persistentListOf(),
    val onboardingConsentsToDisplay: PersistentList<OnboardingProduct> = persistentListOf(
        OnboardingProduct.APP,
        OnboardingProduct.APP_ANALYSIS,
        OnboardingProduct.DIRCOM_SMS,
        OnboardingProduct.DIRCOM_EMAIL,
        OnboardingProduct.DIRCOM_VOICE,
        OnboardingProduct.PROF_TMOB
    )
)
