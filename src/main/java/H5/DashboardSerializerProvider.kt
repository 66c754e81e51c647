/*
 * Supplies one object chosen by kind: the serializer for DashboardItem, the serializer for
 * TariffTabDestination.Tariff, or, for any other kind, a Kermit logger with a fixed tag.
 */
package H5

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardItem
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import co.touchlab.kermit.Logger

class DashboardSerializerProvider(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // The generated serializer of the sealed DashboardItem covers every subtype.
        0 -> DashboardItem.serializer()
        1 -> TariffTabDestination.Tariff.serializer()
        else -> Logger.withTag("GetIxdeRixDataCase")
    }
}
