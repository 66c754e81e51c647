package helpers

import app.kaktus.mobil.android.R
import q.b_2
import q.k_2
import q.m_2
import q.o_2
import q.u_2
import q.v_2

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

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
        val fm = activity.supportFragmentManager
        // The callback is stored on the activity-scoped view model, which survives configuration
        // changes of the activity.
        ViewModelProvider(activity).get(o_2::class.java).apply {
            this.b = callback
        }

        val title = activity.getString(R.string.biometric_access_title)
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // Check if we are on a device that supports authenticator combinations.
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        if (!b_2.b(33023)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT +
                        ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
            )
        }

        // Negative text is required unless device credential authentication is allowed.
        val allowDeviceCredential = b_2
            .a(33023)
        // No negative text is passed, so isEmpty(null) is true and this throws whenever device
        // credential is not allowed.
        if (TextUtils.isEmpty(null) && !allowDeviceCredential) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        } else if (!TextUtils.isEmpty(null) && allowDeviceCredential) {
            throw IllegalArgumentException(
                ("Negative text must not be set if device credential "
                        + "authentication is allowed.")
            )
        }
        val info = m_2.d_2(title)

        // Authentication can't start without a fragment manager or after its state was saved.
        if (fm == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        } else if (fm.isStateSaved) {
            Log.e(
                "BiometricPromptCompat", "Unable to start authentication. "
                        + "Called after onSaveInstanceState()."
            )
            return
        }
        // An existing fragment under this tag is reused, so repeated calls don't add a second one.
        var biometricFragment = fm.findFragmentByTag("androidx.biometric.BiometricFragment") as k_2?
        if (biometricFragment == null) {
            biometricFragment = k_2()
            val bundle = Bundle()
            bundle.putBoolean("host_activity", true)
            biometricFragment.arguments = bundle
            val transaction = fm.beginTransaction()
            transaction.add(biometricFragment, "androidx.biometric.BiometricFragment")
            transaction.commitAllowingStateLoss()

            // Running the add now attaches the fragment at once, so its context and view model can
            // be used below.
            fm.executePendingTransactions()
        }

        val viewModel = biometricFragment.l
        viewModel.c = info
        viewModel.d = null
        // On API 29 without fingerprint, face or iris hardware the fragment takes its fallback path.
        if (Build.VERSION.SDK_INT == 29) {
            val context1 = biometricFragment.context
            // Each flag is read from the arguments first. The package-manager check is only the
            // default, and a null context counts as false.
            if (!biometricFragment.arguments!!.getBoolean(
                    "has_fingerprint",
                    context1 != null && context1.packageManager != null && u_2.a(context1.packageManager)
                )
            ) {
                val context2 = biometricFragment.context
                if (!biometricFragment.arguments!!.getBoolean(
                        "has_face",
                        context2 != null && context2.packageManager != null && v_2.a(context2.packageManager)
                    )
                ) {
                    val context3 = biometricFragment.context
                    if (!biometricFragment.arguments!!.getBoolean(
                            "has_iris",
                            context3 != null && context3.packageManager != null && v_2.b(context3.packageManager)
                        )
                    ) {
                        biometricFragment.l.i = true
                        biometricFragment.e()
                        return
                    }
                }
            }
        }
        // When this flag is set, starting is posted with a 600 ms delay instead of running at
        // once.
        if (biometricFragment.l.k) {
            biometricFragment.m.postDelayed(k_2.f_2(biometricFragment), 600L)
        } else {
            biometricFragment.h()
        }
    }
}
