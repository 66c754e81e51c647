/*
 * Supplies serializers on demand, chosen by id. Id 0 returns Unit. Id 1 builds a sealed-class
 * serializer for RoamingEventType covering CountryList and PackageSelected. Every other id builds
 * one for WidgetConfigDestination covering only WidgetConfig. Each call constructs a new
 * serializer rather than returning a cached one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package rootnavigation

import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination
import app.kaktus.mobil.feature.ui.roaming.RoamingEventType

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class NavigationSerializers(val id: Int) : () -> Any? {
	override fun invoke(): Any? {
		when (id) {
			0 -> return Unit
			1 -> {
				// CountryList is an object, so it gets an ObjectSerializer keyed by its fully
				// qualified serial name with no annotations.
				val countryListSerializer = ObjectSerializer("app.kaktus.mobil.feature.ui.roaming.RoamingEventType.CountryList", RoamingEventType.CountryList, arrayOf())
				// The subclass and serializer arrays are matched by position, so CountryList and
				// PackageSelected must stay in the same order in both; the trailing empty array
				// means no class annotations.
				return SealedClassSerializer(
					"app.kaktus.mobil.feature.ui.roaming.RoamingEventType",
					RoamingEventType::class,
					arrayOf<KClass<out RoamingEventType>>(RoamingEventType.CountryList::class, RoamingEventType.PackageSelected::class),
					arrayOf<KSerializer<out RoamingEventType>>(countryListSerializer, RoamingEventType.PackageSelected.serializer()),
					arrayOf()
				)
			}
			else -> {
				return SealedClassSerializer(
					"app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination",
					WidgetConfigDestination::class,
					arrayOf<KClass<out WidgetConfigDestination>>(WidgetConfigDestination.WidgetConfig::class),
					arrayOf<KSerializer<out WidgetConfigDestination>>(WidgetConfigDestination.WidgetConfig.serializer()),
					arrayOf()
				)
			}
		}
	}
}
