/*
 * Applies one of nine reactions, chosen by kind, to target. These are: storing a received String
 * into a screen state, recording a Throwable as an error or log entry, passing a Boolean or
 * password String on to a handler, or building formatted text. Kind 3 is the only branch that
 * returns a value instead of Unit, and there target is a detail String rather than a view model.
 * Each branch casts value and target to the types it expects.
 */
package ixdeRix

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import rootnavigation.ApplicationViewModel
import privarel.PrivaRelViewModel
import co.touchlab.kermit.Logger
import datascreen.DataViewModel
import errors.toUiError
import kotlinx.collections.immutable.persistentListOf
import zenrelio.BrasaLorViewModel
import usage.LoadingStatus
import garrarex.OrderSummaryCallbacks
import passwordchange.PasswordChangeActions
import app.lordalin.LordaLinViewModel
import app.resources.ResourceRefs
import resources.formatStringResource
import resources.format as formatStringResource

internal class StateCallback(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    /** The shared callbacks of other screens pass the target first. */
    constructor(target: Any, kind: Int) : this(kind, target)

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val s = value as String
                val viewModel = target as IxdeRixViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(contactPhoneNumber = s)
                Unit
            }

            1 -> {
                val e = value as Throwable
                val viewModel = target as DataViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(errorLayout = e.toUiError(), actionLoadingStatus = LoadingStatus.IDLE)
                // Besides the state change, the error is logged through the global Kermit Logger
                // with a fixed message.
                Logger.e("rallaTecCase failed", e)
                Unit
            }

            2 -> {
                val s = value as String
                val viewModel = target as BrasaLorViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(nameForPhoneNumber = s)
                Unit
            }

            3 -> {
                val text = value as PartiallyFormatedText
                // Kind 3 returns a new PartiallyFormatedText. Its list holds only the original
                // completeText, while its full text gains the surrounding format.
                val detail = target as String?
                val completeText = text.completeText
                if (detail != null) {
                    // The detail is first wrapped by detailFormat and then inserted as the second
                    // argument of textWithDetailFormat, after completeText.
                    PartiallyFormatedText(
                        ResourceRefs.textWithDetailFormat.formatStringResource(
                            completeText,
                            ResourceRefs.detailFormat.formatStringResource(detail),
                        ),
                        persistentListOf(completeText),
                    )
                } else {
                    // Here only textOnlyFormat is applied to completeText, with no detail part.
                    PartiallyFormatedText(
                        ResourceRefs.textOnlyFormat.formatStringResource(completeText),
                        persistentListOf(completeText),
                    )
                }
            }

            4 -> {
                (target as ApplicationViewModel).logError(value as Throwable)
                Unit
            }

            5 -> {
                val e = value as Throwable
                val viewModel = target as LordaLinViewModel
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
                Unit
            }

            6 -> {
                val e = value as Throwable
                val viewModel = target as PrivaRelViewModel
                // The screen view is reported before the error is logged.
                viewModel.reportScreenView()
                viewModel.logError(e)
                Unit
            }

            7 -> {
                val booleanValue = value as Boolean
                (target as OrderSummaryCallbacks).onSaveCardChanged(booleanValue)
                Unit
            }

            else -> {
                // Any kind above 7 or below 0 lands here; value is handed to setNewPassword
                // unchanged.
                val s = value as String
                (target as PasswordChangeActions).setNewPassword(s)
                Unit
            }
        }
}
