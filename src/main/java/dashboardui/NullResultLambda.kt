/*
 * One shared function object that ignores its argument and always returns null.
 */
package dashboardui

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
