/*
 * A BaseScreen whose Listener receives the entered PIN as a String.
 */
package z3;

import j4.BaseScreen;

/**
 * The prompt to set a PIN for the permanent login.
 */
public class PinFragment extends BaseScreen {

    public interface Listener {
        void onPinSet(String pin);
    }
}
