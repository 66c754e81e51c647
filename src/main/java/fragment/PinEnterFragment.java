/*
 * A PIN screen that reports success to its listener.
 */
package fragment;

/**
 * The PIN entry that unlocks the app.
 */
public class PinEnterFragment extends AppUpdateFragment {

    public interface PinEnterListener {
        /**
         * Called once the PIN has unlocked the app.
         */
        void onUnlocked();
    }
}
