/*
 * Drives the data screen: it keeps a MutableStateFlow of DataUiState, loads it through
 * loadDataUseCase when created and on reload requests, and turns screen callbacks into navigation
 * or state changes. Package actions open the deactivation flow. The two picker actions each hand a
 * fresh nullable MutableStateFlow to the product picker, then suspend until it holds a non-null
 * item and act on that item's key. Choosing a product writes it into the state's data, and
 * showError either runs selectProductUseCase for the chosen product or sets an error flag when no
 * product is chosen.
 */
package datascreen

import app.kaktus.mobil.feature.data.model.ui.packages.EmptyData
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidData
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableData
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseData
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.obredex.ObreDexSection
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import ui.arch.SharedViewModel
import rallatec.RallaTecCase
import conflictcheck.ConflictCheckCallback
import ixdeRix.StateReducer
import ui.arch.update
import ui.arch.updateState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import shared.ProductQuery
import resources.AppStrings
import formatting.ProductTextFormatter
import dashboard.di.ScreenTracker
import text.toText as asText
import text.plus
import usagedata.GetDataUIFlowCase
import usagedata.LoadDataUseCase

class DataViewModel(
    val loadDataUseCase: LoadDataUseCase,
    val refreshUseCase: GetDataUIFlowCase,
    val navigator: SignedInNavigator,
    val sessionHandler: ScreenTracker,
    val resourceProvider: ProductTextFormatter,
    val selectProductUseCase: RallaTecCase,
) : SharedViewModel<DataUiState, BaseDataScreen>(),
    DataScreenView,
    DataScreenActions {
    override val tag: String = "DataViewModel"
    /**
     * The single source of screen state; every handler reads uiState.value.data when it is called,
     * so it sees whatever data the latest load or selection left there.
     */
    val uiState = MutableStateFlow(DataUiState())

    init {
        // Starts the first load, without forced sync, as soon as the view model exists, so the
        // handlers below can find data in the state.
        loadData(false)
    }

    /**
     * forceSync goes both into the use case args and into the StateReducer built for this call.
     */
    fun loadData(forceSync: Boolean) {
        execute(
            loadDataUseCase,
            LoadDataUseCase.Args(forceSync),
            StateReducer(this, 1, forceSync),
        )
    }

    /**
     * Reloads with forceSync true, whereas showEmpty reloads with false.
     */
    override fun hideLoading() = loadData(true)

    override fun showContent() {
        sessionHandler.trackScreenView()
    }

    override fun setLoading(isSelected: Boolean) {
        // Precondition: the current data must be EmptyData, because the cast throws
        // ClassCastException for RenewableData, PrePaidData or SingleUseData.
        updateState(uiState, EmptyDataUpdater(isSelected, uiState.value.data as EmptyData))
    }

    /**
     * Opens deactivation in RENEWAL_DEACTIVATION mode; the only product id passed is the usage
     * unit of the package's first item, so an empty packageItems list throws
     * NoSuchElementException.
     */
    override fun showSelectedPackage(product: Package) {
        navigator.openDeactivation(
            DeactivationArgs(
                flow = ProductQuery.DATA,
                deactivationMode = DeactivationMode.RENEWAL_DEACTIVATION,
                productIds = persistentListOf(product.packageItems.first().usage.unit).toList(),
                renewalProductId = product.productId,
                renewalProductInstanceId = product.productInstanceId,
            ),
        )
    }

    /**
     * Passes the same arguments as showSelectedPackage except the mode, which is
     * PACKAGE_DEACTIVATION.
     */
    override fun showPackageDetails(product: Package) {
        navigator.openDeactivation(
            DeactivationArgs(
                flow = ProductQuery.DATA,
                deactivationMode = DeactivationMode.PACKAGE_DEACTIVATION,
                productIds = persistentListOf(product.packageItems.first().usage.unit).toList(),
                renewalProductId = product.productId,
                renewalProductInstanceId = product.productInstanceId,
            ),
        )
    }

    override fun buyExtraData() {
        launchInScope {
            // The picker writes the chosen item into this flow; it starts as null so that the wait
            // below skips the initial value.
            val resultSelectedOfferingItem = MutableStateFlow<ObreDexItem?>(null)

            // Only RenewableData carries extraOffering, so for any other data type no picker is
            // opened.
            val renewableData = uiState.value.data as? RenewableData
            if (renewableData != null) {
                val productSectionTitle =
                    resourceProvider.format(AppStrings.data_screen_buy_extra_data_offering_title)

                // Each extra offering becomes one picker row, keyed by its id and showing its
                // formatted name and price.
                val items = renewableData.extraOffering.map { item ->
                    ObreDexItem(
                        item.id,
                        resourceProvider.format(item.name),
                        resourceProvider.format(item.price),
                        true,
                        false,
                        false,
                        null,
                    )
                }.toPersistentList()
                // All rows go into a single section that has no header.
                val sections = listOf(ObreDexSection(null, items)).toPersistentList()

                navigator.openProductPicker(
                    ObreDexArgs(
                        resultSelectedOfferingItem,
                        productSectionTitle,
                        sections,
                        resourceProvider.format(AppStrings.data_screen_buy_extra_data_offering_error_title),
                        true,
                        resourceProvider.format(AppStrings.data_screen_buy_extra_data_offering_error_action),
                    ),
                )
            }

            // Suspends until the bottom sheet reports a picked item
            resultSelectedOfferingItem.filter { it != null }.firstOrNull()?.let {
                // The picked item's key is the offering id, and it is passed to the order summary
                // for DATA.
                navigator.openOrderSummary(OrderSummaryArgs(it.key, ProductQuery.DATA))
            }
        }
    }

    override fun showEmpty() = loadData(false)

    override fun showProduct(data: ProductUI) {
        uiState.update {
            // withProduct builds new data holding the given product, which the picker later
            // compares against to mark the selected row.
            copy(data = uiState.value.data.withProduct(data))
        }
    }

    override fun openSelectProductFromBottomSheet() {
        // Clears any earlier error before the picker opens.
        uiState.update { copy(showError = false) }
        launchInScope {
            val openSelectProductSubject = MutableStateFlow<ObreDexItem?>(null)

            val priceText = resourceProvider.format(uiState.value.data.validFrom)

            val data = uiState.value.data
            val sections = data.productGroups.map { group ->
                val header = group.first?.let(resourceProvider::formatText)
                val items = group.second.map { product ->
                    val priceWithDescription = when (val bottomText = product.description) {
                        null -> product.price
                        else -> bottomText + " ".asText() + product.price
                    }
                    // The sixth argument is true only for the product equal to the one already in
                    // the state, so the current choice shows as selected.
                    ObreDexItem(
                        product.id,
                        resourceProvider.format(product.name),
                        resourceProvider.format(priceWithDescription),
                        true,
                        false,
                        product == data.product,
                        null,
                    )
                }.toImmutableList()
                ObreDexSection(header, items)
            }.toPersistentList()

            // The title depends on the data type: EmptyData and PrePaidData never get one, and a
            // blank resolved string for the other types becomes null.
            val selectTitle = when (uiState.value.data) {
                is EmptyData, is PrePaidData -> null
                is RenewableData -> resourceProvider
                    .resolveString(AppStrings.data_screen_bottom_sheet_title)
                    .ifBlank { null }
                is SingleUseData -> resourceProvider
                    .resolveString(AppStrings.data_screen_change_package_bottom_sheet_title)
                    .ifBlank { null }
            }
            navigator.openProductPicker(
                ObreDexArgs(
                    openSelectProductSubject,
                    priceText,
                    sections,
                    selectTitle,
                ),
            )

            // After a pick, the key is matched against product ids across all groups; the first
            // match goes to showProduct, and an unknown key changes nothing.
            openSelectProductSubject.filter { it != null }.firstOrNull()?.let { selectedItem ->
                uiState.value.data
                    .productGroups
                    .map { it.second }
                    .flatten()
                    .find { it.id == selectedItem.key }
                    ?.let(::showProduct)
            }
        }
    }

    /**
     * With a product in the state, runs selectProductUseCase for its id under DATA, and
     * ConflictCheckCallback handles the result; with none, it only sets showError, which
     * openSelectProductFromBottomSheet clears again.
     */
    override fun showError() {
        val productUI = uiState.value.data.product
        if (productUI != null) {
            val productQuery = ProductQuery.DATA
            execute(
                selectProductUseCase,
                RallaTecCase.Args(productUI.id, productQuery),
                ConflictCheckCallback(1, this, productUI.id),
            )
        } else {
            uiState.update { copy(showError = true) }
        }
    }
}
