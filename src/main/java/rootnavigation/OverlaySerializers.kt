/*
 * Builds, for id 0, a sealed-class serializer for RootOverlayDestination over its two object
 * subclasses, ForceUpdate and Maintenance, each handled by an ObjectSerializer under its fully
 * qualified name. Every other id returns a new AuthConfig instead. A fresh object comes back on
 * every call. The caller must know which id to use, because the return type is Any?.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package rootnavigation

import app.kaktus.mobil.feature.navigation.root.RootOverlayDestination

import io.ktor.client.plugins.auth.AuthConfig

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class OverlaySerializers(val id: Int) : () -> Any? {
	override fun invoke(): Any? {
		when (id) {
			0 -> {
				val forceUpdateSerializer = ObjectSerializer("app.kaktus.mobil.feature.navigation.root.RootOverlayDestination.ForceUpdate", RootOverlayDestination.ForceUpdate, arrayOf())
				val maintenanceSerializer = ObjectSerializer("app.kaktus.mobil.feature.navigation.root.RootOverlayDestination.Maintenance", RootOverlayDestination.Maintenance, arrayOf())
				// Subclasses and serializers are paired by index: ForceUpdate with
				// forceUpdateSerializer and Maintenance with maintenanceSerializer; reordering
				// only one array would pair them wrongly.
				return SealedClassSerializer(
					"app.kaktus.mobil.feature.navigation.root.RootOverlayDestination",
					RootOverlayDestination::class,
					arrayOf<KClass<out RootOverlayDestination>>(RootOverlayDestination.ForceUpdate::class, RootOverlayDestination.Maintenance::class),
					arrayOf<KSerializer<out RootOverlayDestination>>(forceUpdateSerializer, maintenanceSerializer),
					arrayOf()
				)
			}
			else -> return AuthConfig()
		}
	}
}
