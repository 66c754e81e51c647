/*
 * Function object that picks its call by kind: 0 calls onDismissSuccessLayout, 1 calls
 * onBackPressed, and any other value calls onAction; receiver must match the type its kind casts
 * to.
 */
package brasalor

class DismissFunctionRef(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as ScreenActions).onDismissSuccessLayout()
            1 -> (receiver as BiometricLockView).onBackPressed()
            else -> (receiver as ActionHandler).onAction()
        }
    }
}
