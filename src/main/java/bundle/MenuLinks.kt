package bundle

import java.util.Locale
import menu.MenuActions
import menu.MenuViewModel

// The menu rows of the roaming data limit and the FAQ open their screens under these names.

/** The roaming data limit, set and turned off on its own screens. */
internal fun MenuActions.navigateToTelmeTec() = (this as MenuViewModel).menuCoordinator.openTelmeTec()

/** The FAQ in the app's language: the view model picks the Czech or the English page. */
internal fun MenuActions.navigateToFaq() = changeLanguage(Locale.getDefault().language)
