/*
 * Builds one of two kotlinx.serialization serializers on demand, chosen by the kind given at
 * construction. Each call to invoke creates a new serializer. The return type is Any, so callers
 * must cast the result to the serializer type they expect. The file-level suppressions let it
 * reach the library's internal ObjectSerializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation.serializers

import app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination
import app.kaktus.mobil.feature.navigation.root.RootDestination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// 0 builds the deep link serializer, any other value the onboarding root destination serializer
class DestinationSerializerFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                SealedClassSerializer(
                    "app.kaktus.mobil.feature.navigation.deeplink.DeepLinkDestination",
                    DeepLinkDestination::class,
                    arrayOf(),
                    arrayOf<KSerializer<out DeepLinkDestination>>(),
                    arrayOf()
                )
            }

            else -> {
                // The object serializer always yields the single RootDestination.Onboarding
                // instance and has no extra annotations.
                ObjectSerializer(
                    "app.kaktus.mobil.feature.navigation.root.RootDestination.Onboarding",
                    RootDestination.Onboarding,
                    arrayOf()
                )
            }
        }
    }
}
