/*
 * Kind 0 turns a product offering into its total-data description text, while any other kind casts
 * the argument to Package and returns Unit.
 */
package melbelia

import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import formatting.formatAmount
import app.resources.ResourceRefs
import resources.formatStringResource as formatResource
import text.TextBuilder

// Several single-argument lambdas share this class; kind selects which body runs.
class ProductCharacteristicsMapper(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val dto = p1 as ProductOfferingDto
        // Entries for which fromDto returns null are dropped.
        val mappedCharacteristics =
          dto.productCharacteristics.map { ProductCharacteristics.fromDto(it) }.filterNotNull()
        // Only the first data-amount characteristic supplies the unit, and without one the unit
        // falls back to text from an empty string.
        val dataAmountCharacteristic =
          mappedCharacteristics.firstOrNull { it is ProductCharacteristics.DataAmountCharacteristic } as? ProductCharacteristics.DataAmountCharacteristic
        val totalDataUnit = dataAmountCharacteristic?.dataUnit?.longText
          ?: TextBuilder.fromString("")
        // A missing dataVolume also falls back to such text, so the resource is still formatted
        // when both values are absent.
        return formatResource(ResourceRefs.totalDataBundlesDescription, totalDataUnit, dto.dataVolume?.formatAmount() ?:
            TextBuilder.fromString(""))
      }
      else -> {
        p1 as Package
        return Unit
      }
    }
  }
}
