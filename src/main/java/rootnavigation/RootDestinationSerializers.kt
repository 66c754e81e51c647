/*
 * Builds, for id 0, a sealed-class serializer for RootDestination over four subclasses.
 * BiometricLock, Login and Onboarding are objects encoded through ObjectSerializer under their
 * fully qualified names, while SignedIn uses its own generated serializer. Any other id returns
 * Unit. The serial names written here are the keys used to restore saved destinations, so they
 * must match the classes' serial names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package rootnavigation

import app.kaktus.mobil.feature.navigation.root.RootDestination

import kotlin.reflect.KClass

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
class RootDestinationSerializers(val id: Int) : () -> Any? {
	override fun invoke(): Any? {
		when (id) {
			0 -> {
				val biometricLockSerializer = ObjectSerializer("app.kaktus.mobil.feature.navigation.root.RootDestination.BiometricLock", RootDestination.BiometricLock, arrayOf())
				val loginSerializer = ObjectSerializer("app.kaktus.mobil.feature.navigation.root.RootDestination.Login", RootDestination.Login, arrayOf())
				val onboardingSerializer = ObjectSerializer("app.kaktus.mobil.feature.navigation.root.RootDestination.Onboarding", RootDestination.Onboarding, arrayOf())
				// Each position in the class array must hold the serializer for the same subclass
				// at that position; here SignedIn is fourth in both arrays.
				return SealedClassSerializer(
					"app.kaktus.mobil.feature.navigation.root.RootDestination",
					RootDestination::class,
					arrayOf<KClass<out RootDestination>>(RootDestination.BiometricLock::class, RootDestination.Login::class, RootDestination.Onboarding::class, RootDestination.SignedIn::class),
					arrayOf(biometricLockSerializer, loginSerializer, onboardingSerializer, RootDestination.SignedIn.serializer()),
					arrayOf()
				)
			}
			else -> return Unit
		}
	}
}
