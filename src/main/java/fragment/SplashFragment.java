package fragment;

/**
 * The start screen's picture.
 */
public class SplashFragment extends AppUpdateFragment {
}
