/*
 * A sealed hierarchy of load failures with a single case, NoConnection.
 */
package loaderror

/**
 * Why a screen's data could not be loaded.
 */
sealed class LoadError {
    data object NoConnection : LoadError()
}
