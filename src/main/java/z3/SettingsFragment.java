package z3;

import j4.BaseScreen;

/**
 * The settings.
 */
public class SettingsFragment extends BaseScreen {
}
