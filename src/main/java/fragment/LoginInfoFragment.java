package fragment;

import screen.BaseScreen;

/**
 * What the login asks for and where to get it.
 */
public class LoginInfoFragment extends BaseScreen {
}
