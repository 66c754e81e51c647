package garmelio

import app.kaktus.mobil.feature.data.model.ui.packages.DataUIData

// Lazily builds the sealed-class serializer for DataUIData.
class DataUiDataDescriptorFactory : () -> Any {
    override fun invoke() = DataUIData.serializer()
}
