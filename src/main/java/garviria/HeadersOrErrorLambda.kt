/*
 * A callback object that holds one of two bodies. Which body runs depends on variant, and captured
 * holds the data that body needs.
 */
package garviria

import app.onboarding.consents.OnboardingConsentsViewModel
import errors.toUiError
import io.ktor.http.HeadersBuilder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update

/**
 * Variant 0 adds the header map [captured] to a request's headers; variant 2 is the error callback
 * of an onboarding consents save ([captured] is its view model): the failure is logged and shown
 * in a dialog, and the in-flight state ends.
 */
class HeadersOrErrorLambda(private val variant: Int, private val captured: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Only 0 adds headers. Every other variant takes the error branch.
        when (variant) {
            // HeadersBuilder.append adds a value, so a header the request already has gains a
            // second value rather than being replaced.
            0 -> (captured as Map<String, String>).forEach { (arg as HeadersBuilder).append(it.key, it.value) }
            else -> {
                // arg must be a Throwable and captured must be the view model, or the casts throw
                // ClassCastException.
                val error = arg as Throwable
                val viewModel = captured as OnboardingConsentsViewModel
                // The failure is logged with its stack before the dialog shows.
                viewModel.logger.e(error) { "PostUserConsents failed:" }
                viewModel.state.update {
                    // Emptying consentsWithLoadingState stops every per-consent loading indicator
                    // at the same moment the error dialog appears.
                    it.copy(errorDialog = error.toUiError(), consentsWithLoadingState = persistentListOf())
                }
            }
        }
    }
}
