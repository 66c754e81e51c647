/*
 * Builds kotlinx.serialization serializers by id: 0 gives a sealed-class serializer over the two
 * OnboardingDestination objects, and any other id gives an object serializer for
 * DashboardTabDestination.Dashboard. The file-level suppression lets it reference the library's
 * internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding

import app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
class DestinationSerializerSupplier(val id: Int) : () -> Any {
    override fun invoke(): Any {
        // In the sealed serializer, each subclass serial name is written into encoded data to
        // identify the object, so renaming one stops older data from decoding. The object
        // serializers hold the singleton itself, so decoding returns that same instance. The
        // trailing empty arrays mean no class annotations.
        return when (this.id) {
            // The subclass array and the serializer array are matched by position, so CalroMex
            // and OnboardingConsents must stay in the same order in both.
            0 -> SealedClassSerializer(
                "app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination",
                OnboardingDestination::class,
                arrayOf<KClass<out OnboardingDestination>>(
                    OnboardingDestination.CalroMex::class,
                    OnboardingDestination.OnboardingConsents::class
                ),
                arrayOf<KSerializer<*>>(
                    ObjectSerializer(
                        "app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination.CalroMex",
                        OnboardingDestination.CalroMex,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination.OnboardingConsents",
                        OnboardingDestination.OnboardingConsents,
                        arrayOf<Annotation>()
                    )
                ),
                arrayOf<Annotation>()
            )
            else -> ObjectSerializer(
                "app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.Dashboard",
                DashboardTabDestination.Dashboard,
                arrayOf<Annotation>()
            )
        }
    }
}
