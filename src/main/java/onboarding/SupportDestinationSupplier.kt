/*
 * Supplies, by id, the initial onboarding stack or a serializer: 0 gives the starting destination
 * list, 1 an object serializer for DashboardTabDestination.Voice, and any other id a sealed-class
 * serializer for SupportTabDestination.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding

import app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
class SupportDestinationSupplier(val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.id) {
            // The stack starts with CalroMex as its only entry.
            0 -> listOf(OnboardingDestination.CalroMex)
            // Being an ObjectSerializer, it decodes to the Voice singleton itself.
            1 -> ObjectSerializer(
                "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.Voice",
                DashboardTabDestination.Voice,
                arrayOf<Annotation>()
            )
            else -> SealedClassSerializer(
                "app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination",
                SupportTabDestination::class,
                arrayOf<KClass<out SupportTabDestination>>(SupportTabDestination.Support::class),
                arrayOf<KSerializer<*>>(
                    ObjectSerializer(
                        "app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination.Support",
                        SupportTabDestination.Support,
                        arrayOf<Annotation>()
                    )
                ),
                arrayOf<Annotation>()
            )
        }
    }
}
