/*
 * Builds kotlinx.serialization serializers on demand. Code 0 yields a sealed serializer for
 * DeactivateUIData.State, and any other code yields an object serializer for
 * DashboardTabDestination.LanneZa. A new serializer is created on every invoke. The opt-in and
 * suppressions let this file construct serializer classes from the library's internal API.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

class SerializerFactory(private val type: Int) : Function0<Any> {
    /**
     * Type 0 gives the sealed serializer for DeactivateUIData.State; every other value gives the
     * LanneZa object serializer.
     */
    override fun invoke(): Any = when (type) {
        0 -> SealedClassSerializer("app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData.State", DeactivateUIData.State::class, arrayOf<KClass<out DeactivateUIData.State>>(), arrayOf<KSerializer<out DeactivateUIData.State>>(), arrayOf<Annotation>())

        else -> ObjectSerializer("app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination.LanneZa", DashboardTabDestination.LanneZa, arrayOf<Annotation>())
    }
}
