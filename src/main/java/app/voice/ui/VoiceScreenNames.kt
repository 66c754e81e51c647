/*
 * Maps the names the voice screen's composables read onto the state, model and actions the view
 * model exposes. Every member is a getter or a one-line forward, so nothing here holds state of
 * its own. Several forwards land on members with unrelated names, e.g. onRefresh calls
 * onCloseClick and onPurchaseProduct calls onLoadMore. Changing what one of those targets does
 * therefore changes the screen action mapped to it.
 */
package app.voice.ui

import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.model.purchase.PurchaseType
import app.voice.VoiceActions
import app.voice.VoiceComponent
import app.voice.VoiceViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import text.TitleText
import usage.LoadingStatus

// The voice screen's state, content and actions under the names its composables read them by.

/** The content's loading status: LOADING replaces the screen, REFRESHING shows the pull indicator. */
internal val VoiceViewState.showLoadingStatus: LoadingStatus get() = contentLoadingStatus

/** The product selection is outlined after a purchase was tried with no product chosen. */
internal val VoiceViewState.highlightProductSelection: Boolean get() = showPurchaseErrorBorder

/** The chosen product's name, null while none is chosen. */
internal val VoiceViewState.selectedProductName: TitleText? get() = contentData.product?.name

/** The offering's title. */
internal val VoiceUIData.title: TitleText get() = validFrom

/** The purchase button's text; null shows no button. */
internal val VoiceUIData.buttonText: TitleText? get() = validTo

/** The title over the offerings of an empty voice screen. */
internal val EmptyVoice.headline: TitleText get() = offeringTitle

/**
 * The offerings listed for single-use packages.
 */
internal val EmptyVoice.singleUseProducts: ImmutableList<ProductUI> get() = singleOfferings

/**
 * The offerings listed for recurrent packages.
 */
internal val EmptyVoice.recurrentProducts: ImmutableList<ProductUI> get() = recurrentOfferings

/** The text under the offerings, which follows the selected kind. */
internal val EmptyVoice.footer: TitleText get() = offeringDescription

/**
 * The offering preselected on the empty screen; null when none is.
 */
internal val EmptyVoice.selectedProduct: ProductUI? get() = defaultOffering

/**
 * The offering kind currently selected, read from the model's selected field.
 */
internal val EmptyVoice.purchaseType: PurchaseType get() = selected

/** The product's price, shown beside its name. */
internal val ProductUI.subtitle: TitleText get() = price

/**
 * Back goes through the actions' onBackClick.
 */
internal fun VoiceActions.onBack() = onBackClick()

/**
 * Retry on the error layout goes through onRetryClick.
 */
internal fun VoiceActions.onRetry() = onRetryClick()

/** Pull-to-refresh reloads the content. */
internal fun VoiceActions.onRefresh() = onCloseClick()

/**
 * Turning renewal off goes through onPackageSelected with the package tapped.
 */
internal fun VoiceActions.turnOffRenewal(myPackage: Package) = onPackageSelected(myPackage)

/**
 * Deactivation goes through onPackageRemoved with the package tapped.
 */
internal fun VoiceActions.deactivatePackage(myPackage: Package) = onPackageRemoved(myPackage)

/** The purchase button checks the chosen product before buying it. */
internal fun VoiceActions.onPurchaseProduct() = onLoadMore()

/** Opens the product picker. */
internal fun VoiceActions.openSelectProductFromBottomSheet() = onInfoClick()

/**
 * Only RECURRENT maps to true. Any other PurchaseType calls setRecurrent(false), e.g. choosing
 * single-use turns recurrent off.
 */
internal fun VoiceActions.onPurchaseTypeSelected(type: PurchaseType) = setRecurrent(type == PurchaseType.RECURRENT)

/** The screen's state. */
internal val VoiceComponent.stateFlow: MutableStateFlow<VoiceViewState> get() = state

/**
 * What the screen collects while shown. The view model loads the content itself when it is
 * created, so there is nothing more to collect.
 */
internal val VoiceComponent.voiceLoader: Flow<Unit> get() = emptyFlow()
