/*
 * Keeps PaymentState in a MutableStateFlow and fills it from getZenlaVoUseCase on creation and on
 * refresh. User actions become navigation through signedInNavigator and tariffRouter. Both
 * deactivation actions give the deactivation screen a fresh result flow, wait in a coroutine for
 * its first non-null result, and pop to the root only on OK.
 */
package app.zenlavo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import domain.tariff.GetZenlaVoDataCase
import domain.tariff.GetZenlaVoDataFlowCase
import tariff.TariffRouter
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import shared.ProductQuery
import zenlavo.FavoriteNumber
import ui.arch.SharedViewModel
import usage.LoadingStatus

/**
 * Model for Tariff Settings
 */
internal class ZenlaVoViewModel(
    private val tariffRouter: TariffRouter,
    private val signedInNavigator: SignedInNavigator,
    private val getZenlaVoUseCase: GetZenlaVoDataCase,
    private val updateUseCase: GetZenlaVoDataFlowCase,
) : SharedViewModel<PaymentState, ZenlaVoBase>(),
    PaymentViewModel {

    /**
     * loadZenlaVo's onNext callback is the only place in this class that writes this flow.
     */
    private val _viewState = MutableStateFlow(PaymentState())

    /** The screen's state, as the tariff component shows it. */
    val stateFlow: MutableStateFlow<PaymentState> get() = _viewState
    override val tag = "ZenlaVoViewModel"

    /**
     * Loading starts at construction with refreshOnly false, so the current contentLoadingStatus
     * is kept.
     */
    init {
        loadZenlaVo(refreshOnly = false)
    }

    override fun onNavigateBack() {
        signedInNavigator.navigateBack()
    }

    override fun onCloseButtonClick() {
        signedInNavigator.navigateBack()
    }

    /**
     * onRefreshWithLoading passes true and onRefresh passes false.
     */
    private fun loadZenlaVo(refreshOnly: Boolean) {
        startStateFlow(
            getZenlaVoUseCase,
            GetZenlaVoDataCase.ZenlaVoArgs(refreshOnly)
        ) { onNext = { zenlaVoUiData ->
            _viewState.update {
                // With refreshOnly true, each emission resets contentLoadingStatus to IDLE; with
                // false, the status already in state is kept. zenlaVoUiData is replaced on every
                // emission either way.
                it.copy(
                    contentLoadingStatus = if (refreshOnly) LoadingStatus.IDLE else it.contentLoadingStatus,
                    zenlaVoUiData = zenlaVoUiData
                )
            }
        } }
    }

    override fun onEditFavoriteNumber() {
        // An empty string is passed where onFavoriteNumberSelected passes the chosen number's
        // msisdn.
        tariffRouter.openBrasaLor(BrasaLorArgs(""))
    }

    override fun onDismiss() {
        tariffRouter.popToRoot()
    }

    override fun onDeactivateTariff() {
        // A new flow is made for each call, starting at null. filterNotNull().first() suspends
        // until the deactivation screen publishes a result, then stops after that one.
        val deactivationResultFlow = MutableStateFlow<DeactivationResult?>(null)
        // The numbers, productId and productInstanceId come from whatever data the last load
        // delivered.
        signedInNavigator.openDeactivation(
            DeactivationArgs(
                productQuery = ProductQuery.TARIFF,
                mode = DeactivationMode.PACKAGE_DEACTIVATION,
                numbers = _viewState.value.zenlaVoUiData.usage,
                productId = _viewState.value.zenlaVoUiData.productId,
                productInstanceId = _viewState.value.zenlaVoUiData.productInstanceId,
                deactivationResultFlow = deactivationResultFlow
            )
        )
        // The wait runs in a coroutine so this method returns right after opening the screen. Any
        // result other than OK leaves this screen in place.
        launchInScope {
            val deactivationResult = deactivationResultFlow.filterNotNull().first()
            if (deactivationResult is DeactivationResult.OK) {
                tariffRouter.popToRoot()
            }
        }
    }

    override fun onRefresh() {
        loadZenlaVo(
            refreshOnly = false
        )
    }

    override fun onRefreshWithLoading() {
        loadZenlaVo(
            refreshOnly = true
        )
    }

    override fun onTurnOffRenewal() {
        val deactivationResultFlow = MutableStateFlow<DeactivationResult?>(null)
        // This works the same as onDeactivateTariff but opens the screen in RENEWAL_DEACTIVATION
        // mode.
        signedInNavigator.openDeactivation(
            DeactivationArgs(
                productQuery = ProductQuery.TARIFF,
                mode = DeactivationMode.RENEWAL_DEACTIVATION,
                numbers = _viewState.value.zenlaVoUiData.usage,
                productId = _viewState.value.zenlaVoUiData.productId,
                productInstanceId = _viewState.value.zenlaVoUiData.productInstanceId,
                deactivationResultFlow = deactivationResultFlow
            )
        )
        launchInScope {
            val deactivationResult = deactivationResultFlow.filterNotNull().first()
            if (deactivationResult is DeactivationResult.OK) {
                tariffRouter.popToRoot()
            }
        }
    }

    override fun onFavoriteNumberSelected(favoriteNumber: FavoriteNumber) {
        // The selected number's msisdn preselects it in the opened screen.
        val args = BrasaLorArgs(favoriteNumber.msisdn)
        tariffRouter.openBrasaLor(args)
    }
}
