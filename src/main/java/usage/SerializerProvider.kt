/*
 * A zero-argument function object whose index, fixed at construction, chooses what invoke builds.
 * Index 0 builds a sealed-class serializer for UsageUnit over five subclasses, and 1 returns a
 * loaded AndroidKeyStore instance. Every other index builds a sealed-class serializer for
 * ProductCharacteristics. Each call creates a new object, and the result is typed Any, so callers
 * must cast it.
 */
package usage

import app.kaktus.mobil.feature.data.model.ui.common.DataRoamingUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.DataUsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.SmsUnit
import app.kaktus.mobil.feature.data.model.ui.common.UniversalUnit
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.common.VoiceUnit
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import java.security.KeyStore
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
class SerializerProvider(private val index: Int) : () -> Any {

	override fun invoke(): Any {
		when (index) {
			0 -> {
				val baseClass = UsageUnit::class
				val subclasses = arrayOf<KClass<out UsageUnit>>(DataRoamingUsageUnit::class, DataUsageUnit::class, SmsUnit::class, UniversalUnit::class, VoiceUnit::class)
				// SealedClassSerializer pairs classes and serializers by position, so both arrays
				// must list the subclasses in the same order.
				val subclassSerializers = arrayOf<KSerializer<out UsageUnit>>(DataRoamingUsageUnit.serializer(), DataUsageUnit.serializer(), SmsUnit.serializer(), UniversalUnit.serializer(), VoiceUnit.serializer())
				// The first argument becomes the serializer descriptor's serial name.
				return SealedClassSerializer("app.kaktus.mobil.feature.data.model.ui.common.UsageUnit", baseClass, subclasses, subclassSerializers)
			}
			1 -> {
				val keyStore = KeyStore.getInstance("AndroidKeyStore")
				// A KeyStore must be loaded before use; AndroidKeyStore takes no input stream, so
				// null is passed.
				keyStore.load(null)
				return keyStore
			}
			else -> {
				val baseClass = ProductCharacteristics::class
				// With both arrays empty, no subtypes are registered under this base class.
				val subclasses = arrayOf<KClass<out ProductCharacteristics>>()
				val subclassSerializers = arrayOf<KSerializer<out ProductCharacteristics>>()
				return SealedClassSerializer("app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics", baseClass, subclasses, subclassSerializers)
			}
		}
	}
}
