/*
 * Lock screen for PIN entry: onCreate calls finish when the user manager reports no enter lock,
 * and it offers a biometric prompt alongside PinEnterFragment. Both unlock paths meet in
 * onUnlocked, which tells the pin manager to unlock and then closes the activity. Back moves the
 * whole task to the background rather than leaving this screen.
 */
package com.evnorix.tmcz.kaktus.app;

import android.os.Bundle;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.evnorix.tmcz.kaktus.R;

import core.AppContext;

import java.util.concurrent.Executor;

import fragment.AppUpdateFragment;
import fragment.PinEnterFragment;

public class PinEnterActivity extends BaseActivity implements PinEnterFragment.PinEnterListener {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);

        if (!AppContext.getUserManager().isEnterLocked()) {
            super.finish();
        }

        showBiometricPrompt();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean isLoginLocked() {
        return false;
    }

    @Override
    protected boolean hasDrawer() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The activity stays on top of its task, so returning to the app shows this lock screen
        // again rather than the screen behind it.
        moveTaskToBack(true);
    }

    @Override
    public Class<? extends AppUpdateFragment> getFragmentClass() {
        return PinEnterFragment.class;
    }

    /**
     * Listener mechanism callback
     */
    @Override
    public void onUnlocked() {
        // Reached from PinEnterFragment through the listener and from a successful biometric
        // check; the pin manager is unlocked before the activity finishes.
        getLoginManager().getPinManager().unlockPin();
        finish();
    }

    public void showBiometricPrompt() {

        // The main executor makes every callback below run on the UI thread, where showing a Toast
        // and calling onUnlocked are allowed.
        final Executor executor = ContextCompat.getMainExecutor(this);
        final BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Errors, including a tap on the negative button, end the prompt with a toast; the
                // PIN fragment stays on screen.
                Toast.makeText(getApplicationContext(), getString(R.string.biometric_prompt_authentication_error, errString), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A biometric that does not match only shows a toast; the prompt stays open for
                // another try.
                Toast.makeText(getApplicationContext(), R.string.biometric_prompt_authentication_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(getApplicationContext(), R.string.biometric_prompt_authentication_succeeded, Toast.LENGTH_SHORT).show();
                onUnlocked();
            }
        });

        // A negative button text is required when device credentials are not allowed, otherwise
        // build() throws IllegalArgumentException.
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(getString(R.string.biometric_prompt_negative_button))
                .build();

        BiometricManager biometricManager = BiometricManager.from(this);
        // The prompt is shown only when weak biometrics are enrolled and usable; otherwise the
        // method returns without showing anything.
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricPrompt.authenticate(promptInfo);
        }
    }
}
