package calsania

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.resources.ResourceRefs
import app.calsania.domain.ActivateJalroRioCase
import app.calsania.domain.GetAllCalsaNiaCase
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

class CalsaNiaViewModel(
    private val navigator: SignedInNavigator,
    getAllCalsaNiaCase: GetAllCalsaNiaCase,
    activateJalroRioCase: ActivateJalroRioCase,
    private val stringProvider: ProductTextFormatter,
) : SharedViewModel<CalsaNiaViewState, CalsaNiaViewModelBase>(), CalsaNiaActions {
    override val uiState: MutableStateFlow<CalsaNiaViewState> =
        MutableStateFlow(value = CalsaNiaViewState())
    override val name: String = "CalsaNiaViewModel"

    /**
     * The minimum item is set before loading starts so the picker shows a selected "none" choice
     * immediately.
     */
    init {
        // Empty id and isNoneItem mark this entry as the no-bonus choice rather than a real
        // product.
        uiState.value = uiState.value.copy(
            minimumBonusItem = persistentListOf(
                ObreDexItem(
                    id = "",
                    title = stringProvider.format(ResourceRefs.top_up_bonuses_minimum_product),
                    subtitle = "",
                    isSelected = true,
                    isNoneItem = true,
                )
            ),
        )
        // Loading begins as soon as the view model is built; results and refreshes are handled by
        // onLoadOrRefreshComplete.
        startStateFlow(
            getAllCalsaNiaCase,
            args = GetAllCalsaNiaCase.Args(),
            onComplete = ::onLoadOrRefreshComplete,
        )
    }

}
