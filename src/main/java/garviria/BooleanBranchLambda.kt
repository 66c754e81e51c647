/*
 * Turns two actions into a Boolean callback that runs onTrue for true and onFalse for false.
 */
package garviria

class BooleanBranchLambda(
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            onTrue()
        } else {
            onFalse()
        }
    }
}
