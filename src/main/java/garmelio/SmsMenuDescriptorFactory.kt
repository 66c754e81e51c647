package garmelio

import app.kaktus.mobil.feature.data.model.ui.packages.SmsUIData
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination

/**
 * Builds one of two serializers chosen by id. Only 0 selects SmsUIData, so 1, negative values and
 * every other number all produce the MenuTabDestination serializer.
 */
class SmsMenuDescriptorFactory(
    @JvmField val id: Int
) : () -> Any {
    // id selects which serializer this initializer builds: 0 for SmsUIData, anything else for MenuTabDestination.
    override fun invoke(): Any = when(id) {
        0 -> SmsUIData.serializer()
        else -> MenuTabDestination.serializer()
    }
}
