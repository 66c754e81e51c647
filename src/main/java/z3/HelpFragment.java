package z3;

import j4.BaseScreen;

/**
 * The help.
 */
public class HelpFragment extends BaseScreen {
}
