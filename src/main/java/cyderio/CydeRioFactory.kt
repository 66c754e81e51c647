// ObjectSerializer and the five-argument SealedClassSerializer constructor are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package cyderio

import app.kaktus.mobil.feature.navigation.signedin.SignedInFullScreenOverlayDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Creates a new kotlinx.serialization serializer on every call, picked by the index fixed at
 * construction. Index 0 gives a sealed-class serializer for RallaTecResult. Index 1 gives an
 * object serializer for SignedInFullScreenOverlayDestination.UserNotFound. Any other index gives
 * one for MenuTabDestination.UserManagement. The return type is Any, so callers must cast the
 * result.
 */
internal class CydeRioFactory(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        // The three empty arrays are the subclasses, their serializers and the class annotations,
        // so nothing is registered under the base class.
        0 -> SealedClassSerializer(
            "app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult",
            RallaTecResult::class,
            emptyArray(),
            emptyArray(),
            emptyArray(),
        )
        // The serial name is the object's fully qualified name.
        1 -> ObjectSerializer(
            serialName = "app.kaktus.mobil.feature.navigation.signedin.SignedInFullScreenOverlayDestination.UserNotFound",
            objectInstance = SignedInFullScreenOverlayDestination.UserNotFound,
            classAnnotations = emptyArray(),
        )
        else -> ObjectSerializer(
            serialName = "app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.UserManagement",
            objectInstance = MenuTabDestination.UserManagement,
            classAnnotations = emptyArray(),
        )
    }
}
