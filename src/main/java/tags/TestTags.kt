/*
 * One holder, so UI code and tests resolve the same tag text through StringResource.
 */
package tags

import app.kaktus.mobil.android.R
import resources.StringResource

/**
 * Test tags of shared components, kept as string resources so UI tests read the same values.
 */
object TestTags {
    val textField: StringResource = StringResource(R.string.textFieldTag)
}
