/*
 * Profile-edit form state: a fixed name initial and msisdn, plus three editable inputs.
 */
package profile

data class ProfileEditUiData(
    val nameInitial: String = "",
    val msisdn: String = "",
    val username: UiInputState = UiInputState(),
    val contactEmail: UiInputState = UiInputState(),
    val contactPhone: UiInputState = UiInputState(),
) {
    companion object
}
