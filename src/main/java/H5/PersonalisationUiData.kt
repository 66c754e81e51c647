/*
 * Pairs an immutable list of personalisation items with a roaming flag for the UI.
 */
package H5

import kotlinx.collections.immutable.ImmutableList
import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem

data class PersonalisationUiData(
    val items: ImmutableList<PersonalisationItem>,
    val isRoaming: Boolean,
)
