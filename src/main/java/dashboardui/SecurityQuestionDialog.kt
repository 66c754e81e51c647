package dashboardui

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.kaktus.mobil.android.R

/**
 * Asks the user to set a security question: OK runs [onConfirm], Cancel [onAutoLogout]; the
 * dialog has no button for [onResendSms]. The event collector calls it on ComposerUtils.
 */
@Suppress("UNUSED_PARAMETER")
internal fun app.navigation.compose.ComposerUtils.showSecurityQuestion(
    context: AppCompatActivity,
    onConfirm: () -> Unit,
    onAutoLogout: () -> Unit,
    onResendSms: () -> Unit,
) {
    AlertDialog.Builder(context)
        .setTitle(R.string.securityQuestionTitle)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onAutoLogout() }
        .show()
}
