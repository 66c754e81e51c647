/*
 * Shared no-argument function object that returns false every time it is invoked.
 */
package app.geometry

object FalseSupplier : () -> Boolean {

    override fun invoke(): Boolean = false
}
