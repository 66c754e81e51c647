/*
 * A single shared no-argument function object whose invoke always returns false.
 */
package app.geometry

object FalsePredicate : () -> Boolean {

    override fun invoke(): Boolean = false
}
