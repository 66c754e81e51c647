// The serializer constructors below are published for generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package dashboard.di

import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import co.touchlab.kermit.Logger

/**
 * A zero-argument factory selected by kind. Kind 0 builds the polymorphic serializer for
 * DashboardTabDestination. Every other kind, negative ones included, returns a Kermit Logger
 * tagged "GetDashboardUiDataCase".
 */
class DestinationRegistryProvider(private val kind: Int) : Function0<Any?> {
    /**
     * Kind 0 constructs a new serializer on every call, and nothing is cached between invocations.
     */
    override fun invoke() = when (kind) {
        // The arguments are, in order: the base serial name, the base class, the subclasses, their
        // serializers and an empty annotation array. The subclass and serializer arrays must be
        // the same length and are paired by position, so the nth class is handled by the nth
        // serializer. Seven subclasses are objects, each encoded through ObjectSerializer with its
        // serial name, its singleton instance and no annotations. IxdeRix is the only one that
        // uses its own serializer(). Each serial name string is what identifies the subclass in
        // encoded output, so changing one means values encoded under the old name no longer
        // decode.
        0 -> SealedClassSerializer(
            "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination",
            DashboardTabDestination::class,
            arrayOf(
                DashboardTabDestination.LanneZa::class,
                DashboardTabDestination.IxdeRix::class,
                DashboardTabDestination.Dashboard::class,
                DashboardTabDestination.JalvaRix::class,
                DashboardTabDestination.Data::class,
                DashboardTabDestination.PushNotificationList::class,
                DashboardTabDestination.Sms::class,
                DashboardTabDestination.Voice::class,
            ),
            arrayOf<KSerializer<out DashboardTabDestination>>(
                ObjectSerializer<DashboardTabDestination.LanneZa>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.LanneZa",
                    DashboardTabDestination.LanneZa,
                    arrayOf(),
                ),
                DashboardTabDestination.IxdeRix.serializer(),
                ObjectSerializer<DashboardTabDestination.Dashboard>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.Dashboard",
                    DashboardTabDestination.Dashboard,
                    arrayOf(),
                ),
                ObjectSerializer<DashboardTabDestination.JalvaRix>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.JalvaRix",
                    DashboardTabDestination.JalvaRix,
                    arrayOf(),
                ),
                ObjectSerializer<DashboardTabDestination.Data>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.Data",
                    DashboardTabDestination.Data,
                    arrayOf(),
                ),
                ObjectSerializer<DashboardTabDestination.PushNotificationList>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.PushNotificationList",
                    DashboardTabDestination.PushNotificationList,
                    arrayOf(),
                ),
                ObjectSerializer<DashboardTabDestination.Sms>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.Sms",
                    DashboardTabDestination.Sms,
                    arrayOf(),
                ),
                ObjectSerializer<DashboardTabDestination.Voice>(
                    "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.Voice",
                    DashboardTabDestination.Voice,
                    arrayOf(),
                ),
            ),
            arrayOf(),
        )
        else -> Logger.withTag("GetDashboardUiDataCase")
    }
}
