/*
 * Saves the user's dashboard item order. Each item's list position becomes its stored order, keyed
 * by the item's dashboard id, and all entries are written to the ordering map in one saveAll call.
 */
package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import db.UIPersonalisation
import kotlinx.collections.immutable.ImmutableList
import app.kaktus.store.OrderingMapLoader
import usecase.UseCase

class SavePersonalisationCase(
    private val personalisationRepository: OrderingMapLoader,
) : UseCase<SavePersonalisationCase.Args, Unit>() {
    data class Args(
        val items: ImmutableList<PersonalisationItem>,
    )

    override suspend fun build(args: Args) {
        /**
         * Example: items [A, B, C] become (A's id, 0), (B's id, 1), (C's id, 2). An empty list
         * passes an empty list to saveAll.
         */
        val personalisation: List<UIPersonalisation> =
            args.items
                .mapIndexed { index, item ->
                    UIPersonalisation(
                        id = item.dashboardItem.id(),
                        order = index,
                    )
                }

        personalisationRepository.database.getOrderingMap().saveAll(
            personalisation,
        )
    }
}
