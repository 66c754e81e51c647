/*
 * Wraps startStateFlow for the FAQ view model, setting the given success callback and a
 * FaqErrorHandler; the no-parameter variant passes Unit as the arguments.
 */
package faq

import usecase.UseCase

/**
 * Runs [useCase] for the FAQ screen: [onSuccess] gets the result, a failure goes to
 * [FaqErrorHandler], which ends loading and shows the error.
 */
internal fun <ARGS, T> FaqViewModel.runUseCase(useCase: UseCase<ARGS, T>, args: ARGS, onSuccess: (T) -> Unit) =
    startStateFlow(useCase, args) {
        this.onSuccess = onSuccess
        onError = FaqErrorHandler(this@runUseCase)
    }

internal fun <T> FaqViewModel.runNoParamsUseCase(useCase: UseCase<Unit, T>, onSuccess: (T) -> Unit) =
    runUseCase(useCase, Unit, onSuccess)
