package fragment;

import screen.BaseScreen;

/**
 * A screen of the start and lock activities.
 */
public class AppUpdateFragment extends BaseScreen {
}
