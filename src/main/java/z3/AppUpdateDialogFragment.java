/*
 * A subclass of AppUpdateFragment that adds only the host's openStore callback.
 */
package z3;

/**
 * The app update notice whose one way on is the store.
 */
public class AppUpdateDialogFragment extends AppUpdateFragment {

    public interface Listener {
        void openStore();
    }
}
