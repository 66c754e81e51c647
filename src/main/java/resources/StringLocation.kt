/*
 * Wraps the roaming spending limit screen's texts (title hint, status, limit and change label) as
 * StringResource values of Android string ids.
 */
package resources

import app.kaktus.mobil.android.R

/**
 * Texts of the roaming spending limit screen.
 */
object StringLocation {
    val roaming_limit_title_hint: StringResource = StringResource(R.string.roaming_limit_title_hint)
    val roaming_limit_status: StringResource = StringResource(R.string.roaming_limit_status)
    val roaming_limit: StringResource = StringResource(R.string.roaming_limit)
    val roaming_limit_change: StringResource = StringResource(R.string.roaming_limit_change)
}
