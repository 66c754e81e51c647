/*
 * Supplies a kotlinx serialization serializer for one tab destination type. It builds the
 * serializer directly from internal serializer classes, so this file suppresses visibility checks
 * and opts into the internal API. Each serial name is a fully qualified class name and identifies
 * the type in encoded state, so renaming one breaks decoding of state saved under the old name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tabs

import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the serializer selected by index: 0 for the support object, anything else for the top-up bonuses tab.
@OptIn(InternalSerializationApi::class)
class TabSerializerFactory(
    private val index: Int
) : () -> KSerializer<*> {
    /**
     * A new serializer is created on every call. The sealed serializer's subclass array and its
     * serializer array must stay the same length and in matching order.
     */
    override fun invoke(): KSerializer<*> =
        when (index) {
            // An object serializer encodes no fields, and decoding always yields this same
            // singleton instance.
            0 -> ObjectSerializer(
                "app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination.Support",
                SupportTabDestination.Support,
                arrayOf()
            )
            else -> SealedClassSerializer(
                "app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination",
                CalsaNiaTabDestination::class,
                arrayOf(CalsaNiaTabDestination.CalsaNia::class),
                arrayOf(
                    ObjectSerializer(
                        "app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination.CalsaNia",
                        CalsaNiaTabDestination.CalsaNia,
                        arrayOf()
                    )
                ),
                arrayOf()
            )
        }
}
