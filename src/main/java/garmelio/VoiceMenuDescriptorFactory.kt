package garmelio

import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidVoice
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableVoice
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseVoice
import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import lazyvalue.DefaultValue
import ng.h_2
import rg.n0_2
import ue.a_2

/**
 * Unlike SmsMenuDescriptorFactory, the result type varies with id, so callers must cast to
 * whatever type the id they passed produces.
 */
class VoiceMenuDescriptorFactory(
    @JvmField val id: Int
) : a_2<Any> {
    // id selects which value this initializer builds: 0 and 1 are serializers, anything else a new DefaultValue.
    override fun invoke(): Any {
        // Only 0 and 1 produce serializers; every other id, negative ones included, yields a fresh
        // DefaultValue on each call.
        return when(id) {
            0 ->  h_2<VoiceUIData>(
                "app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData",
                VoiceUIData::class,
                arrayOf<KClass<out VoiceUIData>>(EmptyVoice::class, PrePaidVoice::class, RenewableVoice::class, SingleUseVoice::class),
                arrayOf<KSerializer<out VoiceUIData>>(EmptyVoice.serializer(), PrePaidVoice.serializer(), RenewableVoice.serializer(), SingleUseVoice.serializer()),
                emptyArray<Annotation>()
            )
            // This builds only the ObbeTra entry. Its name string must match the one paired with
            // ObbeTra in SmsMenuDescriptorFactory.
            1 -> n0_2<MenuTabDestination.ObbeTra>("app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination.ObbeTra", MenuTabDestination.ObbeTra, emptyArray<Annotation>())
            else ->  DefaultValue()
        }
    }
}
