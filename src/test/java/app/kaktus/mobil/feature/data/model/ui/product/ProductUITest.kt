/*
 * Checks how offerings become ProductUI. A recurrent offering takes its duration from PERIOD and a
 * single one from DURATION. Both tests give both characteristics with different values, 30 and 7,
 * so the label shows which was read. The last test goes through the loosely typed overload, where
 * a description that is not a text is dropped.
 */
package app.kaktus.mobil.feature.data.model.ui.product

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.ResponseProductCharacteristicDto
import app.kaktus.mobil.network.rest.dto.common.ResponseProductCharacteristicDto.CharacteristicId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import text.toText

class ProductUITest {

    private val characteristics = listOf(
        ResponseProductCharacteristicDto(id = CharacteristicId.PERIOD, valueCz = "30"),
        ResponseProductCharacteristicDto(id = CharacteristicId.DURATION, valueCz = "7"),
    )

    @Test
    fun recurrentOfferingTakesItsDurationFromThePeriod() {
        val offering = ProductOfferingDto(id = "1", recurrent = true, productCharacteristics = characteristics)

        // The name is built from the offering's name, and the description mapper gives nothing.
        val product = ProductUI.fromProductOffering(offering, { it.name.toText() }, { null })

        assertEquals(BillingPeriod.PeriodDays(30).toLabel(), product.duration)
    }

    @Test
    fun singleOfferingTakesItsDurationFromTheValidity() {
        val offering = ProductOfferingDto(id = "1", recurrent = false, productCharacteristics = characteristics)

        val product = ProductUI.fromProductOffering(offering, { it.name.toText() }, { null })

        assertEquals(BillingPeriod.PeriodDays(7).toLabel(), product.duration)
    }

    @Test
    fun descriptionThatIsNoTextIsLeftEmpty() {
        val offering = ProductOfferingDto(id = "1", name = "Data")

        // Typed as the mapper classes are, so the loosely typed overload is the one chosen.
        val nameMapper: (ProductOfferingDto) -> Any? = { it.name.toText() }
        // A plain string is not a text, so it cannot become the description.
        val descriptionMapper: (ProductOfferingDto) -> Any? = { "not a text" }

        val product = ProductUI.fromOffering(offering, nameMapper, descriptionMapper)

        assertEquals("Data".toText(), product.name)
        // The name still maps, so only the description is dropped.
        assertNull(product.description)
    }
}
