/*
 * Orders BellaNo entries by customerProductAddonOid in ascending order, using Kotlin's
 * compareValues, which places a null value first.
 */
package bellano.usecase

import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNo
import java.util.Comparator

class BellaNoComparator : Comparator<BellaNo> {
    override fun compare(bellaNo1: BellaNo, bellaNo2: BellaNo): Int {
        return compareValues(bellaNo1.customerProductAddonOid, bellaNo2.customerProductAddonOid)
    }
}
