@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer

/**
 * The sealed serializer as the suppliers build it, with the subclass serializers listed untyped;
 * each stands at the position of its subclass, so each serializes that subclass.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> SealedClassSerializer(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<*>>,
    classAnnotations: Array<Annotation>,
): kotlinx.serialization.SealedClassSerializer<T> = kotlinx.serialization.SealedClassSerializer(
    serialName,
    baseClass,
    subclasses,
    subclassSerializers as Array<KSerializer<out T>>,
    classAnnotations,
)
