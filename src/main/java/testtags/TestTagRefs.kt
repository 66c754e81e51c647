/*
 * Holds resource ids, not strings; each tag becomes text only when it is resolved.
 */
package testtags

import app.kaktus.mobil.android.R
import resources.StringResource

/** Test tags of the order summary's fields, kept as string resources so UI tests read the same values. */
object TestTagRefs {
    val emailField: StringResource = StringResource(R.string.emailFieldTag)
    val saveCardCheckbox: StringResource = StringResource(R.string.saveCardCheckboxTag)
    val confirmButton: StringResource = StringResource(R.string.confirmButtonTag)
}
