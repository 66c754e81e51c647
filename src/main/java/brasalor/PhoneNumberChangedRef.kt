/*
 * Function object that forwards each String it receives to receiver.onPhoneNumberChanged.
 */
package brasalor

class PhoneNumberChangedRef(
    private val receiver: ScreenActions,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.onPhoneNumberChanged(value)
    }
}
