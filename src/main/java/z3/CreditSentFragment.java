package z3;

import j4.BaseScreen;

/**
 * The credit sent to other lines.
 */
public class CreditSentFragment extends BaseScreen {

    /** What its host offers it; it asks nothing of it yet. */
    public interface Listener {
    }
}
