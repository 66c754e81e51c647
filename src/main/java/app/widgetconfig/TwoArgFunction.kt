/*
 * Runs one of eleven handlers for unrelated screens, picked by the kind fixed at construction, and
 * casts the argument and the owner separately in each branch. A branch either assigns callbacks on
 * a UseCase.Callbacks object, updates a view model's state flow, or builds and returns a state
 * value. Kinds 4 and 9 return a state, and every other kind returns Unit. A successful
 * deactivation chains into a refresh whose error handling comes from ActionDispatcher kind 5, and
 * the modal branch uses ActionDispatcher kind 9 as its result handler.
 */
package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import app.calromex.viewmodel.CalroMexViewModel
import obbetra.ObbeTraActionRunner
import coil.request.NullRequestDataException
import dialog.LoginDialog
import domain.UseCase
import errormapping.ErrorMessageMapper
import format.TextFormat
import lambdas.GroupedLambda
import usage.LoadingStatus
import login.ActionDispatcherD
import app.feature.login.LoginViewModel
import menu.MenuViewModel
import menu.MenuViewState
import garrarex.OrderSummaryViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import res.R
import app.resources.ResourceRefs
import telmetec.ModalViewModel
import screen.ScreenViewModel
import obvofen.ObvoFenViewModel
import ui.error.UiError
import uierror.UiErrorType
import cyvirio.RefreshDataAfterModificationCase

/** Shared callback; [kind] selects which screen's handler runs on [owner]. */
class TwoArgFunction(@JvmField val kind: Int, @JvmField val owner: Any?) : Function1<Any?, Any?> {

  /**
   * A kind paired with an owner or argument of another type throws ClassCastException at the cast
   * rather than doing nothing.
   */
  override fun invoke(p1: Any?): Any {
    return when (kind) {
      0 -> {
        val p1 = p1 as Throwable
        val owner = owner as WidgetConfigViewModel
        owner.logError(p1)
        Unit
      }

      1 -> {
        // The Boolean goes straight into isLoading, so true shows loading and false hides it.
        val p2 = p1 as Boolean
        val owner = owner as DashboardPersonalisationViewModel
        val stateFlow = owner.stateFlow
        stateFlow.value = stateFlow.value.copy(isLoading = p2)
        Unit
      }

      2 -> {
        val p1 = p1 as DeactivationResult
        val owner = owner as DeactivateViewModel
        val stateFlow = owner.stateFlow
        when (p1) {
          is DeactivationResult.FailureResult -> {
            // A failure clears loading and shows the generic retry error.
            val message = stateFlow.value
              .copy(
                loadingStatus = LoadingStatus.IDLE,
                uiError = UiError(
                  title = ResourceRefs.text(R.string.no_connection_error_title),
                  description = ResourceRefs.text(R.string.give_it_another_try),
                  type = UiErrorType.GENERIC
                )
              )
            stateFlow.value = message
          }

          is DeactivationResult.SuccessResult -> {
            // This first write ends loading and clears the error. Reading stateFlow.value again
            // afterwards makes the next copy build on it; otherwise the older state would
            // overwrite the IDLE reset.
            stateFlow.value = stateFlow.value.copy(loadingStatus = LoadingStatus.IDLE, errorMessage = null)
            val state = stateFlow.value
            val successState = DeactivateUIData.State.SuccessState
            val deactivateText = ResourceRefs.text(R.string.deactivate)
            val subtitleText = ResourceRefs.text(R.string.deactivate_succes_subtitle)
            val formattedText = PartiallyFormatedText(
              ResourceRefs.text(R.string.deactivate_token_success_text),
              TextFormat.DEFAULT
            )
            // copyWith receives the current deactivate model and then, in that order, the success
            // subtitle, the token text, the deactivate label and SuccessState.
            val currentDeactivateUiState = state.deactivateUIModel
            stateFlow.value = state.copy(
              deactivateUIModel = DeactivateUIData.copyWith(
                currentDeactivateUiState,
                subtitleText,
                formattedText,
                deactivateText,
                successState
              )
            )
            // Once the success state is shown, a refresh runs for the same args type, and
            // ActionDispatcher kind 5 supplies only its onError handler.
            val tel = owner.args.type
            val args = RefreshDataAfterModificationCase.Args(tel)
            val action = ActionDispatcher(5, owner)
            owner.startStateFlow(owner.logger, args, action)
          }
        }
        Unit
      }

      3 -> {
        val p1 = p1 as UseCase.Callbacks
        val owner = owner as LoginViewModel
        // The numbers passed pick branches in those other callback classes, so changing one
        // changes which login handler runs.
        p1.onStart = ObbeTraActionRunner(3, owner)
        p1.onNext = MultiActionLambda(6, owner)
        p1.onError = DispatchLambda(6, owner)
        Unit
      }

      4 -> {
        val p1 = p1 as MenuViewState
        val owner = owner as MenuViewModel
        val title = ResourceRefs.text(R.string.sign_out_dialog_title)
        val description = ResourceRefs.text(R.string.sign_out_dialog_description)
        // Method references keep the dialog bound to this view model. The same dismiss reference
        // serves both the negative button and the dismiss request, so closing the dialog either
        // way calls onSignOutDismissed.
        val confirmAction = owner::onSignOutConfirmed
        val dismissAction = owner::onSignOutDismissed
        // Whatever its name suggests, this holds the positive button label, and titleForTesting
        // below holds the negative button label.
        val commonLoginDashboardHeader =
          ResourceRefs.text(R.string.sign_out_dialog_positive_button)
        val titleForTesting = ResourceRefs.text(R.string.sign_out_dialog_negative_button)
        val confirmButton = LoginDialog.Confirm.ActionDispatcherB(commonLoginDashboardHeader, confirmAction)
        val dismissButton = LoginDialog.ActionDispatcherC(titleForTesting, dismissAction)
        val dialog = LoginDialog(
          title = title,
          description = description,
          topImage = LoginDialog.ActionDispatcherMode.NONE,
          confirmButton = confirmButton,
          dismissButton = dismissButton,
          LoginDialog.DismissRequest(dismissAction)
        )
        // This branch returns a new menu state that carries the dialog, instead of returning Unit.
        p1.copy(loginDialog = dialog)
      }

      5 -> {
        val p1 = p1 as UseCase.Callbacks
        val owner = owner as OrderSummaryViewModel
        // Only onError is replaced, so the builder's start and result callbacks stay as they were
        // set before.
        p1.onError = CallbackLambda(4, owner)
        Unit
      }

      6 -> {
        val p1 = p1 as Throwable
        val owner = owner as ScreenViewModel
        // Only logs the error; the screen's state is not changed.
        owner.logError(p1)
        Unit
      }

      7 -> {
        val p1 = p1 as UseCase.Callbacks
        val owner = owner as ModalViewModel
        p1.onStart = ActionDispatcherD(owner, 2)
        // On a result, ActionDispatcher kind 9 resets the modal's loading status and roaming limit
        // and then navigates back.
        p1.onNext = ActionDispatcher(9, owner)
        p1.onError = ErrorActionDispatcher(11, owner)
        Unit
      }

      8 -> {
        val p1 = p1 as Throwable
        val owner = owner as ObvoFenViewModel
        val stateFlow = owner.state
        // Loading goes idle and the mapped message is stored in the same copy.
        stateFlow.value = stateFlow.value.copy(
          loadingStatus = LoadingStatus.IDLE,
          errorMessage = ErrorMessageMapper.map(p1)
        )
        Unit
      }

      9 -> {
        // Returns either the given state or a rebuilt one. The owner is cast as nullable, so a
        // null owner leaves the state as it was.
        var state = p1 as o9.g_2.a_2
        if (state is o9.g_2.a_2.c_2) {
          // Rebuilds the state around the given owner, if there is one
          val replacement = owner as x0.b_2?
          if (replacement != null) {
            state = o9.g_2.a_2.c_2(replacement)
          }
        } else if (state is o9.g_2.a_2.b_2) {
          // Computed but not used
          val isNullRequest = state.b.c is NullRequestDataException
        }
        state
      }

      else -> {
        // Every kind not matched above ends up here, so an unknown kind fails the
        // CalroMexViewModel cast rather than being ignored.
        val p1 = p1 as UseCase.Callbacks
        val owner = owner as CalroMexViewModel
        // The argument is cast before the owner, so a wrong argument type fails first.
        p1.onStart = GroupedLambda(2, owner)
        p1.onNext = ErrorActionDispatcher(13, owner)
        p1.onError = CallbackLambda(6, owner)
        Unit
      }
    }
  }

}
