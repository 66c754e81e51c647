/*
 * Supplies a Decompose initial stack as a lambda that returns the same list on every call.
 */
package lambdas

/**
 * Hands a tab's initial stack to Decompose when no saved stack exists. The id only tells the
 * providers apart.
 */
class InitialStackProvider<C>(
    private val id: Int,
    private val initialStack: List<C>,
) : () -> List<C> {
    override fun invoke(): List<C> = initialStack
}
