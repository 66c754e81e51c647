package H5

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardAdsBanner
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardItem
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardSpecialUsageGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundlePlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageGroupPlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageTypedGroup
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import kotlinx.serialization.KSerializer
import m9.Logger
import ng.SealedClassSerializer
import rg.ObjectSerializer

/**
 * Produces one serializer-related object per kind; callers must pass the kind that matches the
 * type they expect, since the result is untyped.
 */
class DashboardSerializerProvider(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // The subclass array and serializer array are matched by index, so adding a DashboardItem
        // subtype means appending to both in the same position.
        0 -> SealedClassSerializer(
            "app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardItem",
            DashboardItem::class,
            arrayOf(DashboardAdsBanner::class, DashboardSpecialUsageGroup::class, DashboardUsageBundleGroup::class, DashboardUsageBundlePlaceholder::class, DashboardUsageGroupPlaceholder::class, DashboardUsageTypedGroup::class),
            arrayOf<KSerializer<*>>(DashboardAdsBanner.serializer(), DashboardSpecialUsageGroup.serializer(), DashboardUsageBundleGroup.serializer(), DashboardUsageBundlePlaceholder.serializer(), DashboardUsageGroupPlaceholder.serializer(), DashboardUsageTypedGroup.serializer()),
            arrayOf<Annotation>(),
        )
        // Serializes the Tariff destination as a singleton object, so decoding always yields the
        // same instance.
        1 -> ObjectSerializer("app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination.Tariff", TariffTabDestination.Tariff, arrayOf<Annotation>())
        else -> Logger.withTag("GetIxdeRixDataCase")
    }
}
