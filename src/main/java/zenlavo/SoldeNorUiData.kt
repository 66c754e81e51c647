/*
 * Holds the tariff items, the selected product id and the button icon setting. From the items it
 * derives the groups, keyed by parent group name with card-paid items first, and the purchasable
 * items. Both derived lists are built once when the object is constructed.
 */
package zenlavo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ordersummary.PaymentMethod

data class SoldeNorUiData(
    val items: ImmutableList<TariffUiDataItem> = persistentListOf(),
    val selectedProductId: String? = null,
    val buttonIconVisibility: ButtonIconVisibility = ButtonIconVisibility.NONE
) {

    /**
     * Card-paid items rank 0 and all others rank 1, including items with no payment method.
     * Because sortedWith is stable, items with the same rank keep their list order.
     */
    private class CardFirstComparator : Comparator<TariffUiDataItem> {
        override fun compare(a: TariffUiDataItem, b: TariffUiDataItem): Int {
            val aPriority = if (a.paymentMethod?.method == PaymentMethod.CARD) 0 else 1
            val bPriority = if (b.paymentMethod?.method == PaymentMethod.CARD) 0 else 1
            return compareValues(aPriority, bPriority)
        }
    }

    /**
     * Groups appear in the order their names are first met. For example, A(X, cash), B(Y) and C(X,
     * card) give X=[C, A] and then Y=[B].
     */
    val groups: ImmutableList<SoldeNorGroup> = items
        .groupBy { it.parentGroupName }
        .mapValues { (_, value) -> value.sortedWith(CardFirstComparator()).toImmutableList() }
        .map {
            SoldeNorGroup(
                groupName = it.key,
                tariffs = it.value
            )
        }
        .toImmutableList()

    val highlightedItems: List<TariffUiDataItem> = items.filter { it.isPurchasable }

    /**
     * Returns the first item whose product id equals the selected id, or null if no item matches.
     */
    fun getSelectedItem(): TariffUiDataItem? {
        return items.firstOrNull { it.productUi.productId == selectedProductId }
    }

    /**
     * The copy runs the constructor again, so the groups and highlighted items are rebuilt from
     * the same items.
     */
    fun copyWithSelectedProductId(
        selectedProductId: String?
    ): SoldeNorUiData {
        return copy(selectedProductId = selectedProductId)
    }

    companion object {
        /** The tariff use cases' names: the listed tariffs and the one selected. */
        operator fun invoke(
            tariffs: ImmutableList<TariffUiDataItem>,
            selectedTariff: String?,
            buttonIconVisibility: ButtonIconVisibility,
        ): SoldeNorUiData = SoldeNorUiData(tariffs, selectedTariff, buttonIconVisibility)
    }
}
