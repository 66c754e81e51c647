package helpers

import app.kaktus.mobil.android.R

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

/**
 * Shows the biometric prompt on the activity. Any failed precondition throws or logs and returns
 * before a fragment is added.
 */
object BiometricPromptLauncher {

    fun show(
        activity: FragmentActivity,
        succeededAction: () -> Unit,
        failedAction: () -> Unit,
        errorAction: (String) -> Unit
    ) {
        val callback = BiometricCallback(
            errorAction = errorAction,
            failedAction = failedAction,
            succeededAction = succeededAction
        )
        val title = activity.getString(R.string.biometric_access_title)
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL. No negative text is set, which device
        // credential authentication requires; build() throws for an empty title or an
        // authenticator combination the device API does not support.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setAllowedAuthenticators(33023)
            .build()
        // The callback is kept on the activity-scoped view model, which survives configuration
        // changes of the activity; an existing prompt fragment is reused.
        BiometricPrompt(activity, callback).authenticate(info)
    }
}
