package z3;

import j4.BaseScreen;

/**
 * The screen telling that this version of the app is too old to use.
 */
public class AppUpdateFragment extends BaseScreen {
}
