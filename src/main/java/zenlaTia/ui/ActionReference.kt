/*
 * Packs a receiver-specific call into a no-argument function value, usable wherever a plain
 * callback is expected.
 */
package zenlaTia.ui

import myaccount.MyAccountActions
import zenlaTia.BellaNoViewModel
import contactpermission.ContactPermissionActions

// Shared no-argument action; kind selects which receiver action runs.
internal class ActionReference(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // Kinds other than 0 and 1 reach else, and a receiver of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> (receiver as BellaNoViewModel).dismiss()
            1 -> (receiver as ContactPermissionActions).onDismiss()
            else -> (receiver as MyAccountActions).onEditProfile()
        }
    }
}
