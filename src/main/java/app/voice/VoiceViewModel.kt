/*
 * Loads voice package data into a state flow when the view model is created and again on retry or
 * close, and turns screen actions into state changes or navigation. Each load runs through
 * startStateFlow with a VoiceLoadCallback that writes results back into _state. The purchase check
 * runs the same way, with a PurchaseCheckCallback. onInfoClick builds bottom-sheet sections from
 * the current contentData, opens the sheet through the navigator and suspends until an item is
 * picked, then stores that product as the default offering. Selecting or removing a package opens
 * the deactivation screen with the same arguments, differing only in mode.
 */
package app.voice

import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidVoice
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableVoice
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseVoice
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.obredex.ObreDexSection
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import callbacks.PurchaseCheckCallback
import ui.arch.update
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import shared.ProductQuery
import rallatec.RallaTecCase
import app.resources.ResourceRefs
import text.TextBuilder
import dashboard.di.ScreenTracker
import ui.arch.SharedViewModel
import voice.GetVoiceUIDataFlowCase
import voice.VoiceLoader

class VoiceViewModel(
    private val voiceLoader: VoiceLoader,
    private val productRepository: GetVoiceUIDataFlowCase,
    private val navigator: SignedInNavigator,
    private val screenTracker: ScreenTracker,
    private val textFormatter: ProductTextFormatter,
    private val purchaseUseCase: RallaTecCase,
) : SharedViewModel<VoiceViewState, VoiceBase>(), VoiceActions {

    /**
     * Starts from the default VoiceViewState, so contentData is EmptyVoice.EMPTY until the first
     * load callback writes a result.
     */
    private val _state: MutableStateFlow<VoiceViewState> = MutableStateFlow(VoiceViewState())

    /** The screen's state, which the component shows and the load callbacks write. */
    val state: MutableStateFlow<VoiceViewState> get() = _state

    /** One-off events for the screen. */
    val events: SharedFlow<VoiceBase> get() = uiEventSource

    /** The navigator, for the purchase check's outcome. */
    internal val router: SignedInNavigator get() = navigator

    override val tag: String = "VoiceViewModel"

    init {
        // Starts a non-recurrent load as soon as the view model exists, so the screen needs no
        // separate start call.
        loadVoice(false)
    }

    /**
     * The same recurrent flag goes into both the load params and the callback, so the callback
     * knows which kind of load produced its result.
     */
    private fun loadVoice(recurrent: Boolean) {
        startStateFlow(
            voiceLoader, VoiceLoader.VoiceLoadParams(recurrent),
            VoiceLoadCallback(recurrent, this)
        )
    }

    override fun onBackClick() {
        screenTracker.onBackClick()
    }

    override fun onRetryClick() {
        loadVoice(false)
    }

    override fun onCloseClick() {
        // Closing reloads with recurrent set to true, whereas retry repeats the initial
        // non-recurrent load.
        loadVoice(true)
    }

    override fun onLoadMore() {
        // With a product in contentData, a purchase check starts for its id as a voice product;
        // without one, no check runs and only the error border is switched on.
        _state.value.contentData.product?.let { voiceProductUIData ->
            startStateFlow(
                purchaseUseCase, RallaTecCase.Args(
                    targetProductId = voiceProductUIData.id, productType = ProductQuery.VOICE
                ), PurchaseCheckCallback(this, voiceProductUIData.id)
            )
        } ?: setState(_state) {
            copy(showPurchaseErrorBorder = true)
        }
    }

    override fun onInfoClick() {
        // Clears the border that onLoadMore sets when no product is chosen, since the picker is
        // where the user chooses one.
        setState(_state) { copy(showPurchaseErrorBorder = false) }
        launchInScope {
            // The bottom sheet writes the picked item into this flow; it stays null until
            // something is picked.
            val result = MutableStateFlow<ObreDexItem?>(null)

            val title = textFormatter.format(_state.value.contentData.validFrom)

            // This snapshot is what isSelected compares against, so the highlighted item matches
            // the contentData the sections were built from.
            val asV = _state.value.contentData

            // Each pair in productGroups becomes one section: the first value is an optional
            // header, and the second is the list of products shown as items.
            val sections = asV.productGroups.map { productGroup ->
                ObreDexSection(
                    title = productGroup.first?.let { textFormatter.format(it) },
                    items = productGroup.second.map {
                        ObreDexItem(
                            id = it.id,
                            title = textFormatter.format(it.name),
                            subtitle = textFormatter.format(
                                when (val description = it.description) {
                                    // Without a description the subtitle is just the price;
                                    // otherwise it is description, a space and then the price, for
                                    // example "Calls abroad" + " " + "5.00".
                                    null -> it.price
                                    else -> TextBuilder.concat(TextBuilder.concat(description, TextBuilder.text(" ")), it.price)
                                }
                            ),
                            displayDivider = true,
                            highlight = false,
                            isSelected = it == asV.product,
                            priceReccurrence = when (val duration = it.duration) {
                                null -> null
                                else -> textFormatter.format(duration)
                            }
                        )
                    }.toImmutableList()
                )
            }.toImmutableList()

            // The primary error text depends on the contentData subtype, and a blank formatted
            // string becomes null.
            val errorPrimaryButton = when (val currentData = _state.value.contentData) {
                is EmptyVoice, is PrePaidVoice -> null
                is RenewableVoice -> {
                    textFormatter.format(ResourceRefs.validate_renewal_product_confirm_message).ifBlank { null }
                }
                is SingleUseVoice -> {
                    textFormatter.format(ResourceRefs.validate_products_info_header_text).ifBlank { null }
                }
            }

            navigator.openObreDex(ObreDexArgs(result, title, sections, errorPrimaryButton))

            // Suspends until the bottom sheet reports a picked item.
            result.filter { it != null }.first()?.let { item ->
                _state.value.contentData.productGroups.flatMap { productList -> productList.second }
                    .firstOrNull { it.id == item.id }
                    ?.let { product ->
                        setState(_state) {
                            // The picked id is looked up across every group of the current state,
                            // not the snapshot; if no product matches, the state stays unchanged.
                            copy(
                                contentData = contentData.withDefaultOffering(product)
                            )
                        }
                    }
            }
        }
    }

    override fun setRecurrent(recurrent: Boolean) {
        (_state.value.contentData as EmptyVoice).let { voiceUIData ->
            _state.update(VoiceTypeUpdate(recurrent, voiceUIData))
        }
    }

    override fun onPackageSelected(myPackage: Package) {
        // Opens renewal deactivation with one identifier per package item, each taken from that
        // item's ratio.unused.
        navigator.openDeactivation(
            DeactivationArgs(
                entryPoint = ProductQuery.VOICE,
                mode = DeactivationMode.RENEWAL_DEACTIVATION,
                identifiers = myPackage.packageItems.map { it.ratio.unused },
                productId = myPackage.productId,
                deactivateIdentifier = myPackage.productInstanceId
            )
        )
    }

    override fun onPackageRemoved(myPackage: Package) {
        // Passes the same arguments as onPackageSelected, with PACKAGE_DEACTIVATION as the mode.
        navigator.openDeactivation(
            DeactivationArgs(
                entryPoint = ProductQuery.VOICE,
                mode = DeactivationMode.PACKAGE_DEACTIVATION,
                identifiers = myPackage.packageItems.map { it.ratio.unused },
                productId = myPackage.productId,
                deactivateIdentifier = myPackage.productInstanceId
            )
        )
    }
}
