/*
 * Defines a fixed set of zones. Each has a code, a sort order and a readable toString value. Sort
 * orders rise from LocalZone at 0 to ZoneC at 4.
 */
package app.kaktus.mobil.feature.data.model.ui.product

sealed class Zone(val code: String, val sortOrder: Int) {
    /**
     * LocalZone shares the empty code with UnknownZone, so the code alone cannot tell them apart.
     */
    data object LocalZone : Zone("", 0) {
        override fun toString(): String = "Local"
    }
    data object EuZone : Zone("EU", 1) {
        override fun toString(): String = "EU"
    }
    data object ZoneA: Zone("A", 2) {
        override fun toString(): String = "A"
    }
    data object ZoneB: Zone("B", 3) {
        override fun toString(): String = "B"
    }
    data object ZoneC: Zone("C", 4) {
        override fun toString(): String = "C"
    }
    /**
     * A sort order of 999 places the unknown zone after every other zone when sorting by
     * sortOrder.
     */
    data object UnknownZone : Zone("", 999) {
        override fun toString(): String = "Unknown"
    }

    companion object
}
