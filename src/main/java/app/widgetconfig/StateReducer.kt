package app.widgetconfig

import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.calromex.viewmodel.CalroMexViewState
import app.bearer.refresh.BearerRefreshContinuation
import app.bearer.refresh.MainAppBearerAuthLambda
import app.bearer.refresh.MainAppBearerAuthPlugin
import obbetra.ObbeTraActionRunner
import obbetra.ObbeTraViewModel
import obbetra.ObbeTraPagedData
import app.integration.RemoteConfigManager
import app.consent.UserConsent
import consent.ConsentType
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.bearer
import lanneza.LanneZaViewModel
import app.dashboard.DashboardErrorHandler
import usecase.UseCaseExecutionScopeBuilder
import errors.ErrorMessageMapper
import usage.LoadingStatus
import menu.MenuViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import dashboard.personalisation.DeferredAction

/** Shared callback; [kind] selects which state update runs on [owner]. */
class StateReducer(@JvmField val kind: Int, @JvmField val owner: Any?) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any {
    return when (kind) {
      // The result is always Unit except the else branch, which returns a new CalroMexViewState.
      // The owner type depends on kind, so a mismatched pair throws at the cast.
      0 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as WidgetConfigViewModel
        p1.onNext = CallbackLambda(0, owner)
        p1.onError = ResultHandler(0, owner)
        Unit
      }

      1 -> {
        val p1 = p1 as ObbeTraPagedData
        val owner = owner as ObbeTraViewModel
        val stateFlow = owner.stateFlow
        // The new paged data replaces the old data completely, and any earlier error is cleared in
        // the same write.
        stateFlow.value = stateFlow.value.copy(
          loadingStatus = LoadingStatus.IDLE,
          errorMessage = null,
          obbeTraPagedData = p1
        )
        Unit
      }

      2 -> {
        // The Boolean is only type-checked; its value is ignored. The config is read again from
        // the owner whatever was passed.
        p1 as Boolean
        val owner = owner as RemoteConfigManager
        val appConfig = owner.getAppConfig()
        owner.remote.value = appConfig
        Unit
      }

      3 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as LanneZaViewModel
        p1.onStart = ObbeTraActionRunner(1, owner)
        // A sent transfer shows its success dialog and loads the credit again, keeping the amount
        // and number the message names.
        p1.onNext = { _: Any? ->
          owner.stateFlow.value = owner.stateFlow.value.copy(showSendCreditSuccessState = true)
          owner.onConfirm()
        }
        p1.onError = DispatchLambda(2, owner)
        Unit
      }

      4 -> {
        val p1 = p1 as AuthConfig
        val owner = owner as MainAppBearerAuthPlugin
        // Registers a bearer provider that loads tokens through the bearer lambda and refreshes
        // them through the refresh continuation. Both are built with a null second argument.
        p1.bearer {
          loadTokens(MainAppBearerAuthLambda(owner, null))
          refreshTokens(BearerRefreshContinuation(owner, null))
        }
        Unit
      }

      5 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as DashboardPersonalisationViewModel
        p1.onStart = DeferredAction(0, owner)
        p1.onNext = HandlerLambda(3, owner)
        p1.onError = DashboardErrorHandler(1, owner)
        Unit
      }

      6 -> {
        val p1 = p1 as Throwable
        val owner = owner as DeactivateViewModel
        val stateFlow = owner.stateFlow
        // The loading flag is cleared on error too, so the screen never stays in loading after a
        // failure.
        stateFlow.value = stateFlow.value.copy(
          loadingStatus = LoadingStatus.IDLE,
          errorMessage = ErrorMessageMapper.map(p1)
        )
        Unit
      }

      7 -> {
        val p1 = p1 as UseCaseExecutionScopeBuilder<*>
        val owner = owner as MenuViewModel
        p1.onNext = ErrorActionDispatcher(8, owner)
        p1.onError = HandlerLambda(5, owner)
        Unit
      }

      else -> {
        val p1 = p1 as CalroMexViewState
        // owner is the list of consents, not a view model. If no APP consent is present,
        // approveCalroMex is false.
        val owner = owner as List<UserConsent>
        val status = LoadingStatus.IDLE
        val calroMex = owner.firstOrNull { it.type == ConsentType.APP }
        val approveCalroMex = calroMex != null && calroMex.approval
        val analysisConsent = owner.firstOrNull { it.type == ConsentType.APP_ANALYSIS }
        // Terms approval is taken from the APP_ANALYSIS consent, which is false when that consent
        // is missing. Loading is turned off at the same time.
        p1.copy(
          loadingStatus = status,
          approveCalroMex = approveCalroMex,
          approveTermAndCondition = analysisConsent != null && analysisConsent.approval,
          isLoading = false
        )
      }
    }
  }

}
