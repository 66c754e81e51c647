/*
 * Aliases Coil's image request result, success and error types so the transitions can read them by
 * their own names.
 */
package request

/** The image loader's request results under the names the transitions read them by. */
typealias TransitionResult = coil.request.ImageResult

typealias SuccessTransition = coil.request.SuccessResult

typealias ErrorTransition = coil.request.ErrorResult
