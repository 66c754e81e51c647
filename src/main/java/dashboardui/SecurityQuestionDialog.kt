/*
 * Shows the security question prompt as a plain AppCompat alert dialog whose two buttons hand
 * control back to the caller's callbacks.
 */
package dashboardui

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.kaktus.mobil.android.R

/**
 * Asks the user to set a security question: "Set question" runs [onConfirm], "Log out"
 * [onAutoLogout]; back closes it for now. The dialog has no button for [onResendSms]. The event
 * collector calls it on ComposerUtils.
 */
@Suppress("UNUSED_PARAMETER")
internal fun app.navigation.compose.ComposerUtils.showSecurityQuestion(
    context: AppCompatActivity,
    onConfirm: () -> Unit,
    onAutoLogout: () -> Unit,
    onResendSms: () -> Unit,
) {
    // The dialog is built and shown at once and no reference is kept, so the caller cannot dismiss
    // it later; as with any AlertDialog button, a press closes the dialog and runs the callback.
    AlertDialog.Builder(context)
        .setTitle(R.string.securityQuestionTitle)
        .setMessage(R.string.security_question_prompt_text)
        .setPositiveButton(R.string.security_question_prompt_set) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.menu_item_logout) { _, _ -> onAutoLogout() }
        .show()
}
