/*
 * Fills a use case's start, next and error handlers for one of two owners, chosen by the
 * constructor that built it. Each public constructor fixes kind to match its owner type, so the
 * cast in invoke fits any object made through them.
 */
package app.biometriclock

import ui.arch.SharedViewModel
import click.ClickCallback
import click.ClickHandler
import usecase.UseCaseExecutionScopeBuilder
import app.filter.ui.ActionLambda
import zenrelio.ScreenStateHandler
import sms.SetLoadingStateAction
import sms.SmsViewModel

// Execution config shared by the biometric lock (kind 0) and SMS (kind 1) view models
class ConfigureExecuteBlock private constructor(
    kind: Int,
    private val retry: Boolean,
    private val owner: SharedViewModel<*, *>,
) : (UseCaseExecutionScopeBuilder<*>) -> Unit {
    constructor(owner: BiometricLockViewModel, retry: Boolean) : this(0, retry, owner)

    constructor(retry: Boolean, owner: SmsViewModel) : this(1, retry, owner)

    private val kind: Int = kind

    override fun invoke(builder: UseCaseExecutionScopeBuilder<*>) {
        when (kind) {
            0 -> {
                val viewModel = owner as BiometricLockViewModel
                builder.onStart = ActionLambda(1, viewModel)
                builder.onNext = ScreenStateHandler(2, viewModel)
                // Only the lock branch gives retry to its error handler; the SMS branch gives it
                // to its start action instead.
                builder.onError = BiometricLockRetryHandler(viewModel, retry)
            }

            else -> {
                val viewModel = owner as SmsViewModel

                builder.onStart = SetLoadingStateAction(retry, viewModel)
                builder.onNext = ClickCallback(4, viewModel)
                builder.onError = ClickHandler(4, viewModel)
            }
        }
    }
}
