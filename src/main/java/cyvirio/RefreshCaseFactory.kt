// ObjectSerializer and the five-argument SealedClassSerializer constructor are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package cyvirio

import app.kaktus.mobil.feature.navigation.signedin.SignedInFullScreenOverlayDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import co.touchlab.kermit.Logger

/**
 * Returns one of several values, picked by the constructor index. Index 0 gives a Kermit logger
 * tagged for the refresh use case. Index 1 gives a sealed-class serializer for DeactivationResult
 * with empty subclass and annotation arrays. Indexes 2 and 3 give object serializers for ZenlaTia
 * and Settings, and any other index gives Unit. RefreshDataAfterModificationCase hands index 0 to
 * lazy, so its logger is built once.
 */
internal class RefreshCaseFactory(
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        // The tag is the use-case class name, so its error logs can be filtered by it.
        0 -> Logger.withTag("RefreshDataAfterModificationCase")
        1 -> SealedClassSerializer(
            "app.kaktus.mobil.feature.ui.deactivate.DeactivationResult",
            DeactivationResult::class,
            emptyArray(),
            emptyArray(),
            emptyArray()
        )
        2 -> ObjectSerializer(
            serialName = "app.kaktus.mobil.feature.navigation.signedin.SignedInFullScreenOverlayDestination.ZenlaTia",
            objectInstance = SignedInFullScreenOverlayDestination.ZenlaTia,
            classAnnotations = emptyArray(),
        )
        3 -> ObjectSerializer(
            serialName = "app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.Settings",
            objectInstance = MenuTabDestination.Settings,
            classAnnotations = emptyArray(),
        )
        else -> Unit
    }
}
