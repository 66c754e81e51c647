/*
 * Extension properties and functions that give the tariff list's data, product and test tags their
 * callers' names, along with parts of other screens' view models and states. Each one forwards to
 * a single member, so a value read through it is whatever that member holds at that moment, and a
 * call has that member's own effects. Nothing is cached or copied here.
 */
package tariff.screen

import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.consent.UserConsent
import app.onboarding.consents.OnboardingConsentsCallbacks
import app.voice.VoiceViewModel
import dornevik.DorneVikUiState
import dornevik.DorneVikViewModel
import profile.UiInputState
import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import resources.StringResource
import testtags.TestTagRefs
import text.TitleText
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem

// The tariff list reads its data under the names below.

/** The tariff the user picked, or null while none is picked. */
internal fun SoldeNorUiData.selectedItem(): TariffUiDataItem? = getSelectedItem()

/** The text of the button that buys the tariff again. */
internal val TariffUiDataItem.buttonText: TitleText? get() = buyAgainButtonText

/**
 * The product of a tariff item, read from productUi each time it is accessed.
 */
internal val TariffUiDataItem.product: ProductUI get() = productUi

/** Test tag of the tariff list's buy button. */
internal val TestTagRefs.soldeNorButton: StringResource get() = StringResource(R.string.soldeNorButtonTag)

/**
 * Reads id each time it is accessed.
 */
internal val ProductUI.productId: String get() = id

// The shared callbacks of other screens (password form, onboarding consents, voice purchase).

internal val DorneVikViewModel.state: MutableStateFlow<DorneVikUiState> get() = stateFlow

/** The form with a new [password] field; [errorMessage] replaces the status text shown under it. */
internal fun DorneVikUiState.copy(password: UiInputState, errorMessage: TitleText?): DorneVikUiState =
    copy(password = password, statusText = errorMessage)

/**
 * Passes the same consent to toggleConsent and returns that call's result unchanged.
 */
internal fun OnboardingConsentsCallbacks.onConsentChanged(consent: UserConsent) = toggleConsent(consent)

/** The voice packages the conflicting product is looked up in. */
internal fun VoiceUIData.items(): List<Package> = packages

/**
 * The voice view model's router, read under the name navigator.
 */
internal val VoiceViewModel.navigator: SignedInNavigator get() = router

/** The units left of a conflicting package, which its deactivation lists. */
internal val PackageRatio.productId: UsageUnit get() = unused
