package j4;

import androidx.fragment.app.Fragment;

/**
 * A screen of the View-era app's dashboard, shown in its activity's screen container.
 */
public class BaseScreen extends Fragment {
}
