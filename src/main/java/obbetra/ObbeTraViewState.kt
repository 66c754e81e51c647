package obbetra

import app.flavor.Flavor
import ui.error.UiError
import usage.LoadingStatus

/**
 * The charge log screen: the filter the list was asked for and the pages loaded so far. Loading
 * starts at construction, so the first state already shows it.
 */
data class ObbeTraViewState(
    val vendor: Flavor,
    val loadingStatus: LoadingStatus = LoadingStatus.LOADING,
    val errorMessage: UiError? = null,
    val filter: ObbeTraFilter = ObbeTraFilter(),
    val obbeTraPagedData: ObbeTraPagedData = ObbeTraPagedData(),
)
