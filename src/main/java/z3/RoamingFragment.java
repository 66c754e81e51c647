package z3;

import j4.BaseScreen;

/**
 * Roaming.
 */
public class RoamingFragment extends BaseScreen {
}
