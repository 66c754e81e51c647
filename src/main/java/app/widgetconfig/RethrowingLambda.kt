/*
 * Runs one of eleven callbacks, picked by a fixed caseIndex, as a single Function1, and each
 * branch casts rawArg and captured to its own expected types. The branches cover several jobs: a
 * failure handler that sets a generic error state, and phone-number cleanup into a copied state.
 * Others register a JSON converter with a plugin install scope, or set use-case builder hooks. The
 * rest replace a view state outright, perform a buffer copy, or build a remove-user sheet. State
 * copies are returned to the caller, while side-effect branches return Unit.
 */
package app.widgetconfig

import io.ktor.http.ContentType
import serialization.JsonSerializerAdapter
import negotiation.PluginInstallScope
import negotiation.ConverterDefaults
import app.bearer.refresh.ClientConfigPlugin
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNoUIData
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import lanneza.LanneZaViewState
import ui.error.UiError
import ui.error.ErrorType
import text.TextBuilder
import text.TextValue
import app.resources.ResourceRefs
import resources.formatStringResource
import immutable.ImmutableListFactory
import app.removeuser.RemoveUserUiLayout
import usecase.UseCaseExecutionScopeBuilder
import menu.MenuViewModel
import usage.LoadingStatus
import zenlaTia.BellaNoViewModel
import zenlaTia.ZenlaTiaViewState
import zenlavo.RemainingUnitsWarningUiData
import app.belbera.BelbeRaViewModel
import app.belbera.BelbeRaViewState
import usermanagement3.UserManagementViewState
import obvofen.ObvoFenViewModel
import securityquestion.OnStartAction
import profile.edit.ProfileEditActions
import buffers.BufferCopy

/** Lambda bodies selected by [caseIndex], each working on [captured]. */
class RethrowingLambda(
    private val caseIndex: Int,
    private val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * The chosen branch's value is the result: Unit, a new state copy, or the result of a
     * forwarded call.
     */
    override fun invoke(rawArg: Any?) = when (caseIndex) {
        0 -> {
            val rawArg = rawArg as Throwable
            val viewModel = captured as WidgetConfigViewModel
            // The throwable is only logged. The dialog is built from fixed generic resources, so
            // every failure shows the same title and message.
            viewModel.logError(th = rawArg)
            val stateFlow = viewModel.state
            stateFlow.value = stateFlow.value.copy(
                state = LoadingStatus.IDLE,
                uiError = UiError(
                    title = TextBuilder.fromResource(ResourceRefs.generic_failureDialog_title),
                    message = TextBuilder.fromResource(ResourceRefs.generic_failureDialog_dn),
                    type = ErrorType.GENERIC
                )
            )
            Unit
        }
        1 -> {
            val preArg = rawArg as LanneZaViewState
            val preArg1 = captured as String
            // keeps the last 9 characters of the number without whitespace
            val value = preArg1.filterNot { it.isWhitespace() }
            // Example: " 0912 345 678" becomes "0912345678" and then "912345678". A number shorter
            // than nine characters is kept whole, and the fee text is reset to empty.
            val takeLast = value.takeLast(9)
            preArg.copy(
                receiverPhoneNumber = takeLast,
                feeTextMessage = TextBuilder.fromString(text = "")
            )
        }
        2 -> {
            val rawArg0 = rawArg as PluginInstallScope
            val plugin = captured as ClientConfigPlugin
            val ct = ContentType.Application.Json
            // The converter wraps the plugin's config as its serializer, and each invoke appends
            // one registration to the scope.
            val converter = JsonSerializerAdapter(jsonSerializer = plugin.config)
            // ct is always JSON here, so the default JSON matcher is the one used.
            val matcher = ConverterDefaults.jsonMatcher
            rawArg0.registrations.add(
                PluginInstallScope.Registration(converter, ct, matcher)
            )
            Unit
        }
        3 -> {
            val builder = rawArg as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as MenuViewModel
            // Only onError is replaced on this builder.
            builder.onError = CaseLambda(3, viewModel)
            Unit
        }
        4 -> {
            val rawArg = rawArg as Throwable?
            val invoke = captured as () -> Unit
            // The captured function runs whether the cause is null or not, so it fires on both
            // normal completion and failure.
            invoke.invoke()
        }
        5 -> {
            val rawArg0 = rawArg as BellaNoUIData
            val viewModel = captured as BellaNoViewModel
            // A new state object is built instead of a copy, so values from the previous state are
            // not carried over.
            viewModel.state.value = ZenlaTiaViewState(
                isLoading = LoadingStatus.IDLE,
                null,
                bellaNoUiData = rawArg0
            )
            Unit
        }
        6 -> {
            val builder = rawArg as UseCaseExecutionScopeBuilder<*>
            val viewModel = captured as ObvoFenViewModel
            // All three hooks capture the same ObvoFenViewModel.
            builder.onStart = OnStartAction(viewModel)
            builder.onNext = CaseLambda(9, viewModel)
            builder.onError = SwitchLambda(8, viewModel)
            Unit
        }
        7 -> {
            // rawArg is passed as the source and captured as the BufferCopy target.
            BufferCopy.Source.copy(rawArg as BufferCopy.Source, captured as BufferCopy, 0, 0)
            Unit
        }
        8 -> {
            val data = rawArg as RemainingUnitsWarningUiData
            val viewModel = captured as BelbeRaViewModel
            // The whole uiState is replaced with the warning data and loading set to IDLE.
            viewModel.uiState.value = BelbeRaViewState(
                isLoading = LoadingStatus.IDLE,
                null,
                remainingUnitsWarningUiData = data
            )
            Unit
        }
        9 -> {
            val rawArg0 = rawArg as UserManagementViewState
            val userData = captured as UserData
            // This has the same layout as the remove-user sheet in MultiLambda case 10, but uses
            // the change-remove resources.
            rawArg0.copy(
                removeUserBsData = RemoveUserUiLayout(
                    title = TextBuilder.fromResource(ResourceRefs.settings_changeRemoveUserBs_title),
                    body = PartiallyFormatedText(
                        formatStringResource(
                            resource = ResourceRefs.settings_changeRemoveUserBs_message,
                            args = arrayOf<Any>(TextBuilder.fromString(text = userData.phoneNumber))
                        ),
                        ImmutableListFactory.fromArray<TextValue>(
                            TextBuilder.fromString(
                                text = userData.phoneNumber
                            )
                        )
                    ),
                    primaryButtonText = TextBuilder.fromResource(ResourceRefs.settings_changeRemoveUserBs_ok),
                    secondaryButtonText = TextBuilder.fromResource(ResourceRefs.DIALOG_CANCEL),
                    false,
                    true,
                    userData = userData
                )
            )
        }
        else -> {
            // Any unmatched caseIndex lands here and forwards the string as the new email.
            val rawArg0 = rawArg as String
            val profileEditActions = captured as ProfileEditActions
            profileEditActions.onEmailChanged(email = rawArg0)
        }
    }
}
