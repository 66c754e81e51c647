package garmelio

import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyData
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidData
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableData
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseData
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import ng.h_2
import ue.a_2

// Lazily builds the sealed-class serializer for DataUIData.
class DataUiDataDescriptorFactory : a_2<Any> {
    /**
     * The class array and the serializer array are matched by position, so EmptyData pairs with
     * EmptyData.serializer(). Any new DataUIData subclass must be added to both arrays at the same
     * index.
     */
    override fun invoke() = h_2(
        "app.kaktus.mobil.feature.data.model.ui.packages.DataUIData",
        DataUIData::class,
        arrayOf<KClass<out DataUIData>>(EmptyData::class, PrePaidData::class, RenewableData::class, SingleUseData::class),
        arrayOf<KSerializer<out DataUIData>>(EmptyData.serializer(), PrePaidData.serializer(), RenewableData.serializer(), SingleUseData.serializer()),
        emptyArray<Annotation>()
    )
}
