package screen;

import androidx.fragment.app.Fragment;

/**
 * A screen of the View-era app's start, login and lock activities, shown in the activity's screen
 * container.
 */
public class BaseScreen extends Fragment {
}
