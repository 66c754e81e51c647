/*
 * Builds kotlinx.serialization serializers for navigation destinations, choosing one by an integer
 * kind. The file-level suppressions and opt-in allow direct calls to the internal
 * SealedClassSerializer and ObjectSerializer constructors. Each invoke call constructs a new
 * serializer and caches nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package feature

import app.kaktus.mobil.feature.navigation._template.TEMPLATEDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

public class DestinationProvider(
    private val kind: Int,
) : () -> Any {

    // 0 builds the TEMPLATEDestination serializer, any other value the CalsaNia one
    override fun invoke(): Any =
        when (kind) {
            // Each subclass in the first array pairs with the serializer at the same index in the
            // second array, so both arrays must keep the same order and length. The single object
            // subclass has no fields.
            0 -> SealedClassSerializer<TEMPLATEDestination>(
                "app.kaktus.mobil.feature.navigation._template.TEMPLATEDestination",
                TEMPLATEDestination::class,
                arrayOf(TEMPLATEDestination.SomeDestination::class),
                arrayOf(
                    ObjectSerializer(
                        "app.kaktus.mobil.feature.navigation._template.TEMPLATEDestination.SomeDestination",
                        TEMPLATEDestination.SomeDestination,
                        emptyArray(),
                    ),
                ),
                emptyArray(),
            )

            else -> ObjectSerializer(
                "app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination.CalsaNia",
                CalsaNiaTabDestination.CalsaNia,
                emptyArray(),
            )
        }
}
