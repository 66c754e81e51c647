/*
 * Builds an AppCompat alert dialog over the given activity and shows it right away.
 */
package permissions

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.kaktus.mobil.android.R

/**
 * Explains over [activity] why the contacts permission is asked for, after it was refused: the
 * refusing button runs [onDenied], the allowing one [onAllow], and cancelling the dialog [onCancel].
 */
fun showPermissionRationale(
    activity: AppCompatActivity,
    onDenied: () -> Unit,
    onAllow: () -> Unit,
    onCancel: () -> Unit,
) {
    // Title only, no message. The positive button runs onAllow, and the negative, labelled Cancel,
    // runs onDenied. A button press dismisses the dialog without firing the cancel listener, so
    // onCancel comes only from back or a tap outside.
    AlertDialog.Builder(activity)
        .setTitle(R.string.credit_top_up_allow_access_phone_contacts)
        .setPositiveButton(R.string.contact_permission_allow) { _, _ -> onAllow() }
        .setNegativeButton(R.string.cancelButton) { _, _ -> onDenied() }
        .setOnCancelListener { onCancel() }
        .show()
}
