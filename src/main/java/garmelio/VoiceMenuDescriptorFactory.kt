package garmelio

import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import io.ktor.util.Attributes as DefaultValue

/**
 * Unlike SmsMenuDescriptorFactory, the result type varies with id, so callers must cast to
 * whatever type the id they passed produces.
 */
class VoiceMenuDescriptorFactory(
    @JvmField val id: Int
) : () -> Any {
    // id selects which value this initializer builds: 0 and 1 are serializers, anything else a new DefaultValue.
    override fun invoke(): Any {
        // Only 0 and 1 produce serializers; every other id, negative ones included, yields a fresh
        // DefaultValue on each call.
        return when(id) {
            0 -> VoiceUIData.serializer()
            // This builds only the ObbeTra entry, the same one SmsMenuDescriptorFactory uses.
            1 -> MenuTabDestination.ObbeTra.serializer()
            else -> DefaultValue()
        }
    }
}
