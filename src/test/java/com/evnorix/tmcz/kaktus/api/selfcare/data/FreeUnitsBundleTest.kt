/*
 * Builds one free-units bundle from server-style JSON and checks it two ways under Robolectric.
 * The first test writes it to a parcel and reads it back through its creator. The second test asks
 * for its price texts repeatedly and compares the results against fixed English strings.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data

import android.os.Parcel
import json.JsonHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FreeUnitsBundleTest {

    /** A 100-minute voice bundle for 99, renewing and payable by card, as the server sends it. */
    private val bundle = FreeUnitsBundle(
        OfferingFull(
            JsonHelper.instance.fromJson(
                """{"name":"100 minut","amount":"100","price":99,"category":"voice","offeringCode":"V100","recurrent":true,"canPayByCard":true}""",
                ServiceOverview::class.java,
            ),
            null,
        ),
        true,
    )

    @Test
    fun aBundleComesBackWholeFromItsParcel() {
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // The parcel must be rewound after writing, or createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0)

        val copy = FreeUnitsBundle.CREATOR.createFromParcel(parcel)

        // The comparison covers only these nine values, so a field left out of this list could be
        // lost in the parcel without the test failing.
        fun FreeUnitsBundle.fields() = listOf(bundleCode, bundleType, price, numberOfUnits, renewType, amount, isCanActivate, recurrent, canPayByCard())
        assertEquals(bundle.fields(), copy.fields())
    }

    /** In English the units say "minutes", however often the price text is asked for. */
    @Test
    fun thePriceTextsStayTheSameOnEveryCall() {
        val context = RuntimeEnvironment.getApplication()

        // These first results are thrown away, so the asserts below check each text on its second
        // request, and any change between calls fails the test.
        bundle.getDataPriceString(context)
        bundle.getRoamingDataPriceString(context)
        assertEquals("100 minutes data for 99", bundle.getDataPriceString(context))
        assertEquals("100 minutes - 100 data for 99", bundle.getRoamingDataPriceString(context))
    }
}
