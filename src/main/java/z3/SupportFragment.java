package z3;

import j4.BaseScreen;

/**
 * Support; opened with BUNDLE_TYPE CHAT, the chat.
 */
public class SupportFragment extends BaseScreen {

    /** Whether the chat is showing now. */
    public static boolean chatOpen;
}
