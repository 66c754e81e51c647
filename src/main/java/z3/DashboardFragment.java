/*
 * A BaseScreen that declares only its Listener: five parameterless open calls the host implements
 * to switch screens.
 */
package z3;

import j4.BaseScreen;

/**
 * The dashboard: credit and the usage tiles, which open the screens of its listener.
 */
public class DashboardFragment extends BaseScreen {

    public interface Listener {
        void openIxdeRix();

        void openSubscription();

        void openData();

        void openVoice();

        void openSms();
    }
}
