/*
 * Checks WidgetRequestDao over an in-memory WidgetsDao. A saved usage request reads back by id as
 * a SingleTypeWidgetRequest, a medium row as a TypedWidgetRequest, and a BraleTorEntity row as a
 * CombinedWidgetRequest. An id found in no map gives null. The fake keeps one map per entity type
 * keyed by widgetId, so tests can seed rows directly.
 */
package app.widget.request

import app.kaktus.mobil.persistence.database.WidgetsDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import widget.entity.BraleTorEntity
import widget.entity.MediumWidgetEntity
import widget.entity.SmallWidgetEntity
import widget.entity.WidgetDataType
import widget.entity.WidgetEntity

class WidgetRequestDaoTest {

    /** Holds the rows in memory, one map per widget size. */
    private class FakeWidgetsDao : WidgetsDao {
        /**
         * These maps are public, so a test can seed rows without going through insertWidget.
         */
        val small = mutableMapOf<String, SmallWidgetEntity>()
        val medium = mutableMapOf<String, MediumWidgetEntity>()
        val large = mutableMapOf<String, BraleTorEntity>()

        override suspend fun insertWidget(widget: WidgetEntity) {
            // A repeated widgetId replaces the earlier row of the same size.
            when (widget) {
                is SmallWidgetEntity -> small[widget.widgetId] = widget
                is MediumWidgetEntity -> medium[widget.widgetId] = widget
                is BraleTorEntity -> large[widget.widgetId] = widget
            }
        }

        override suspend fun getSmallWidgetById(widgetId: String) = small[widgetId]
        override suspend fun getMediumWidgetById(widgetId: String) = medium[widgetId]
        override suspend fun getBraleTorById(widgetId: String) = large[widgetId]
        override suspend fun deleteSmallWidgetById(widgetId: String) { small.remove(widgetId) }
        override suspend fun deleteMediumWidgetById(widgetId: String) { medium.remove(widgetId) }
        override suspend fun deleteBraleTorById(widgetId: String) { large.remove(widgetId) }
    }

    @Test
    fun savedConfigurationIsReadBackAsASingleTypeRequestOfItsUser() = runBlocking {
        val dao = WidgetRequestDao(FakeWidgetsDao())

        dao.addWidget(WidgetUsageRequest("7", "contact-1", WidgetDataType.CREDIT, null))

        // The null fourth argument has no counterpart in the request read back, which holds only
        // id, contact and type.
        assertEquals(SingleTypeWidgetRequest("7", "contact-1", WidgetDataType.CREDIT), dao.getBy("7"))
    }

    @Test
    fun eachWidgetSizeBecomesItsRequest() = runBlocking {
        val widgets = FakeWidgetsDao()
        // The trailing "p" is not part of TypedWidgetRequest, so the read drops it.
        widgets.medium["2"] = MediumWidgetEntity("2", "contact-2", WidgetDataType.SMS, "p")
        widgets.large["3"] = BraleTorEntity("3", "contact-3")
        val dao = WidgetRequestDao(widgets)

        assertEquals(TypedWidgetRequest("2", "contact-2", WidgetDataType.SMS), dao.getBy("2"))
        assertEquals(CombinedWidgetRequest("3", "contact-3"), dao.getBy("3"))
        // "4" was put in no map, so every size lookup misses.
        assertNull(dao.getBy("4"))
    }
}
