/*
 * Helpers for the profile edit view model. The startStateFlow overload turns the three stages of a
 * use case run into UseCaseResult values passed to a single callback. The copy overload maps the
 * form's isError onto hasError. The PartiallyFormatedText function accepts a plain list.
 */
package profile.edit

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import errors.toUiError
import kotlinx.collections.immutable.toImmutableList
import profile.UiInputState
import text.TitleText
import ui.arch.SharedViewModel
import ui.error.UiError
import usage.LoadingStatus
import usecase.UseCase

/**
 * One report of a use case run to the profile screen: loading, then the data or the error.
 */
internal class UseCaseResult<T>(
    val loadingStatus: LoadingStatus,
    val error: UiError? = null,
    val data: T? = null,
)

/**
 * Runs [useCase] for [args] and reports LOADING when it starts, then SUCCESS with the result or
 * ERROR with the error, to [onResult].
 */
internal fun <A, T> SharedViewModel<*, *>.startStateFlow(useCase: UseCase<A, T>, args: A, onResult: (UseCaseResult<T>) -> Unit) =
    startStateFlow(useCase, args) {
        /**
         * Start report: LOADING with neither data nor error.
         */
        onStart = { onResult(UseCaseResult(LoadingStatus.LOADING)) }
        /**
         * Each value passed to onNext becomes its own SUCCESS report carrying that value.
         */
        onNext = { onResult(UseCaseResult(LoadingStatus.SUCCESS, data = it)) }
        /**
         * The failure is converted with toUiError, so the screen receives a UiError rather than
         * the raw exception.
         */
        onError = { onResult(UseCaseResult(LoadingStatus.ERROR, error = it.toUiError())) }
    }

/** The field's error flag under the name the form sets it by. */
internal fun UiInputState.copy(text: String = this.text, isError: Boolean): UiInputState = copy(text = text, hasError = isError)

/**
 * toImmutableList turns any list into the ImmutableList the constructor takes, so a mutable list
 * can be passed in.
 */
internal fun PartiallyFormatedText(completeText: TitleText, formattedParts: List<TitleText>) =
    PartiallyFormatedText(completeText, formattedParts.toImmutableList())
