/*
 * A login screen whose host activity receives the results through LoginCallbacks.
 */
package fragment;

import screen.BaseScreen;

/**
 * The login form.
 */
public class LoginFragment extends BaseScreen {

    public interface LoginCallbacks {
        /**
         * Receives every credential the form collected at once, together with whether to log in
         * automatically.
         */
        void onLogin(String userName, String password, String domain, String pin, String token, boolean autoLogin);

        /**
         * closeLock tells the host whether to close the lock after the failure.
         */
        void onLoginFailed(String title, String code, String message, boolean closeLock);

        void onMessage(String title, String message);

        void openLoginInfo();

        void openRegistration();
    }
}
