/*
 * Runs one of twelve small callbacks, picked by the caseIndex fixed at construction, as a single
 * Function1. Each branch casts rawArg and captured to the types it expects, so a caseIndex paired
 * with the wrong captured object or argument fails with a ClassCastException. Some branches change
 * shared state and return Unit. Cases 2 and 10 return a changed copy of the view state they
 * receive and leave the original alone. Several branches fill the onStart, onNext and onError
 * hooks of a UseCaseExecutionScopeBuilder with further indexed lambda objects that capture the
 * same view model.
 */
package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.network.rest.result.NetworkError
import app.widget.usecase.GetWidgetUiConfigDataCase
import app.integration.PlaceholderModule
import lanneza.LanneZaViewState
import errors.ErrorMessageMapper
import text.TextBuilder
import text.TextValue
import app.resources.ResourceRefs
import resources.formatStringResource
import immutable.ImmutableListFactory
import app.removeuser.RemoveUserUiLayout
import usecase.UseCaseExecutionScopeBuilder
import menu.MenuViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import dashboard.personalisation.LoadingAction
import garrarex.OrderSummaryViewModel
import handlers.StartHandler
import usage.LoadingStatus
import obvofen.ObvoFenViewModel
import status.StatusViewModel
import app.calromex.viewmodel.CalroMexViewModel
import usermanagement3.UserManagementViewState
import profile.edit.ProfileEditActions
import pin.ActionHandler
import io.ktor.utils.io.ByteChannel

/** Lambda bodies selected by [caseIndex], each working on [captured]. */
class MultiLambda(
    private val caseIndex: Int,
    private val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * The when is an expression, so invoke returns what the chosen branch yields: Unit, a copied
     * view state, or whatever the forwarded onUsernameChanged or onDone call returns.
     */
    override fun invoke(rawArg: Any?) = when (caseIndex) {
        0 -> {
            @Suppress("UNUSED_VARIABLE")
            val ignoredUnused = rawArg as Unit
            val viewModel = captured as WidgetConfigViewModel
            // The loader, the args built from the view model's widgetType and an ActionDispatcher
            // with index 0 all come from or capture this same view model.
            viewModel.startStateFlow(
                viewModel.userLoader,
                GetWidgetUiConfigDataCase.Args(
                    widgetType = viewModel.args.widgetType
                ),
                ActionDispatcher(0, viewModel)
            )
            Unit
        }
        1 -> {
            val arg0 = rawArg as String?
            val placeHolderModule = captured as PlaceholderModule
            // A null string is written through unchanged, so the phone number value can become
            // null.
            placeHolderModule.phoneNumber.value = arg0
            Unit
        }
        2 -> {
            // Example: an HttpError with code 500, or any throwable that is not an HttpError,
            // gives the mapped error message and an empty fee text. dialogData is cleared in every
            // case.
            val arg0 = rawArg as LanneZaViewState
            val th = captured as Throwable
            // HTTP 409 is shown as a fee message instead of an error dialog
            arg0.copy(
                errorMessage = if ((th is NetworkError.HttpError) && (th as NetworkError.HttpError).code == 409) {
                    null
                } else {
                    ErrorMessageMapper.map(th = th)
                },
                feeTextMessage = if ((th is NetworkError.HttpError) && (th as NetworkError.HttpError).code == 409) {
                    TextBuilder.fromResource(ResourceRefs.smsPayment_error_creditNotEnough)
                } else {
                    TextBuilder.fromString(text = "")
                },
                dialogData = null
            )
        }
        3 -> {
            val arg0 = rawArg as UseCaseExecutionScopeBuilder<*>
            val dashboardPersonalisationViewModel = captured as DashboardPersonalisationViewModel
            // Only onNext is replaced, so the builder's existing onStart and onError stay as they
            // were.
            arg0.onNext = SwitchLambda(1, dashboardPersonalisationViewModel)
            Unit
        }
        4 -> {
            val arg0 = rawArg as UseCaseExecutionScopeBuilder<*>
            val menuViewModel = captured as MenuViewModel
            // Only onError is set here, and onStart and onNext are left untouched.
            arg0.onError = IndexedLambda(8, menuViewModel)
            Unit
        }
        5 -> {
            val arg0 = rawArg as UseCaseExecutionScopeBuilder<*>
            val orderSummaryViewModel = captured as OrderSummaryViewModel
            // All three hooks are set on the same builder, and each one captures this view model.
            arg0.onStart = StartHandler(orderSummaryViewModel, 1)
            arg0.onNext = DispatchLambda(8, orderSummaryViewModel)
            arg0.onError = BranchLambda(9, orderSummaryViewModel)
            Unit
        }
        6 -> {
            val arg0 = rawArg as Throwable?
            val byteChannelWriter = captured as ByteChannel
            // A null cause means normal completion and is ignored. The writer is only given the
            // failure while it is not closed for writing, so it is never handed a cause twice.
            if ((arg0 != null) && !byteChannelWriter.isClosedForWrite) {
                byteChannelWriter.cancel(arg0)
            }
            Unit
        }
        7 -> {
            val arg0 = rawArg as UseCaseExecutionScopeBuilder<*>
            val statusViewModel = captured as StatusViewModel
            arg0.onStart = LoadingAction(3, statusViewModel)
            arg0.onNext = IndexedLambda(11, statusViewModel)
            arg0.onError = CaseLambda(8, statusViewModel)
            Unit
        }
        8 -> {
            // The cast is to a non-null Throwable, so a null argument throws here, unlike case 6.
            val arg0 = rawArg as Throwable
            val obvoFenViewModel = captured as ObvoFenViewModel
            // The error is logged first. The loading reset and the mapped error dialog then go out
            // in a single value assignment, so collectors see both changes together.
            obvoFenViewModel.logError(th = arg0)
            val stateFlow = obvoFenViewModel.state
            stateFlow.value = stateFlow.value.copy(
                isLoading = LoadingStatus.IDLE,
                errorDialogData = ErrorMessageMapper.map(th = arg0)
            )
            Unit
        }
        9 -> {
            val arg0 = rawArg as UseCaseExecutionScopeBuilder<*>
            val calroMexViewModel = captured as CalroMexViewModel
            // The wiring matches case 7, with indices that belong to this view model.
            arg0.onStart = LoadingAction(4, calroMexViewModel)
            arg0.onNext = IndexedLambda(13, calroMexViewModel)
            arg0.onError = CaseLambda(10, calroMexViewModel)
            Unit
        }
        10 -> {
            val arg0 = rawArg as UserManagementViewState
            val userData2 = captured as UserData
            // The phone number goes in twice: once as the format argument of the message and once
            // as the only TextValue in the PartiallyFormatedText list.
            arg0.copy(
                removeUserBsData = RemoveUserUiLayout(
                    title = TextBuilder.fromResource(ResourceRefs.settings_removeUserDialog_title),
                    body = PartiallyFormatedText(
                        formatStringResource(
                            resource = ResourceRefs.settings_removeUserDialog_message,
                            args = arrayOf<Any>(TextBuilder.fromString(text = userData2.phoneNumber))
                        ),
                        ImmutableListFactory.fromArray<TextValue>(
                            TextBuilder.fromString(
                                text = userData2.phoneNumber
                            )
                        )
                    ),
                    primaryButtonText = TextBuilder.fromResource(ResourceRefs.settings_removeUserDialog_ok),
                    secondaryButtonText = TextBuilder.fromResource(ResourceRefs.DIALOG_CANCEL),
                    false,
                    true,
                    userData = userData2
                )
            )
        }
        11 -> {
            val arg0 = rawArg as String
            val profileEditActions = captured as ProfileEditActions
            // The new username is passed on without checks or trimming.
            profileEditActions.onUsernameChanged(username = arg0)
        }
        else -> {
            // Any caseIndex not matched above, including a negative one, lands here. It still
            // requires a Boolean argument before calling onDone on the captured ActionHandler.
            rawArg as Boolean
            val pinViewModel = captured as ActionHandler
            pinViewModel.onDone()
        }
    }
}
