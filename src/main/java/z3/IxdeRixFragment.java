package z3;

import j4.BaseScreen;

/**
 * The credit top-up.
 */
public class IxdeRixFragment extends BaseScreen {
}
