/*
 * OnError that rethrows each throwable it receives to its caller.
 */
package usecase

internal object ThrowingErrorHandler : OnError {
    override fun invoke(throwable: Throwable) {
        throw throwable
    }
}
