/*
 * Function object that returns null for any item passed to it.
 */
package tariff.screen

object NullItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
