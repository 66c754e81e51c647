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
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.collections.immutable.ImmutableList
import usecase.UseCase
import usecase.UseCaseExecutionScopeBuilder
import errors.toUiError
import kotlinx.collections.immutable.toImmutableList
import usage.LoadingStatus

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

    /**
     * Loading state on start; on success the bonuses become both the loaded and the edited list,
     * so nothing counts as changed; on failure the error layout.
     */
    private fun onLoadOrRefreshComplete(builder: UseCaseExecutionScopeBuilder<ImmutableList<ProductUI>>) {
        builder.onStart = {
            uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
        }
        builder.onNext = { products ->
            // The bonus the customer has now is the active product.
            val items = products.map {
                ObreDexItem(
                    id = it.id,
                    title = stringProvider.format(it.name),
                    subtitle = "",
                    isSelected = it.isActive,
                )
            }.toImmutableList()
            uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, originalItems = items, items = items)
        }
        builder.onError = { e ->
            handleError(e)
            uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
        }
    }
}

/**
 * [SharedViewModel.startStateFlow] whose callbacks are set by [onComplete].
 */
private fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    useCase: UseCase<ARGS, T>,
    args: ARGS,
    onComplete: UseCaseExecutionScopeBuilder<T>.() -> Any?,
): Unit = startStateFlow(useCase, args, onComplete)
