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
    private val activateJalroRioCase: ActivateJalroRioCase,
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

    /** Marks [item] as the chosen bonus; the loaded list stays, so the choice counts as a change. */
    override fun onBonusSelected(item: ObreDexItem) {
        uiState.value = uiState.value.copy(
            items = uiState.value.items.map { it.copy(isSelected = it.id == item.id) }.toImmutableList(),
        )
    }

    /** A bonus the customer already has is replaced only after the warning; otherwise at once. */
    override fun onSave() {
        if (uiState.value.originalItems.any { it.isSelected }) {
            uiState.value = uiState.value.copy(showBonusChangeWarning = true)
        } else {
            activateSelectedBonus()
        }
    }

    override fun onConfirmBonusChange() {
        uiState.value = uiState.value.copy(showBonusChangeWarning = false)
        activateSelectedBonus()
    }

    override fun onDismissBonusChangeWarning() {
        uiState.value = uiState.value.copy(showBonusChangeWarning = false)
    }

    override fun onDismissErrorDialog() {
        uiState.value = uiState.value.copy(errorDialog = null)
    }

    override fun onMoreAboutBonuses() = navigator.showRenbeRio()

    /**
     * Orders the chosen bonus: the button loads meanwhile; once done the choice is the loaded
     * state, a failure shows the error dialog and keeps the choice.
     */
    private fun activateSelectedBonus() {
        val selected = uiState.value.items.firstOrNull { it.isSelected } ?: return
        startStateFlow(activateJalroRioCase, ActivateJalroRioCase.Args(selected.id)) {
            onStart = {
                uiState.value = uiState.value.copy(isButtonLoading = true, errorDialog = null)
            }
            onNext = {
                uiState.value = uiState.value.copy(isButtonLoading = false, originalItems = uiState.value.items)
            }
            onError = { e ->
                handleError(e)
                uiState.value = uiState.value.copy(isButtonLoading = false, errorDialog = e.toUiError())
            }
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
