/*
 * Runs AppDatabase in memory on the Android SQLite driver under Robolectric. JUnit builds a new
 * instance for every test, so each test gets a fresh, empty database, closed after it. The tests
 * cover reading a small widget row by id and replacing a sorting row whose key is already there.
 */
package app.kaktus.mobil.persistence.database

import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.entity.DashboardSortingEntity
import widget.entity.SmallWidgetEntity
import widget.entity.WidgetDataType

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .setDriver(AndroidSQLiteDriver())
        .build()

    @After
    fun close() = database.close()

    @Test
    fun widgetRowIsReadBackFromItsSizeTable() = runBlocking {
        val widget = SmallWidgetEntity("7", "user", WidgetDataType.VOICE_SMS, null)
        database.widgetsDao.insertWidget(widget)

        // The row read back by id must equal the inserted entity in every field, the null
        // included.
        assertEquals(widget, database.widgetsDao.getWidgetById("7"))
    }

    @Test
    fun sortingRowWithTheSameKeyReplacesTheOldOrder() = runBlocking {
        database.sortingDao.insertItems(arrayListOf(DashboardSortingEntity("credit", 0), DashboardSortingEntity("data", 1)))
        // Same key "credit": the new order 2 replaces the old 0, while "data" stays at 1.
        database.sortingDao.insertItems(arrayListOf(DashboardSortingEntity("credit", 2)))

        assertEquals(
            listOf(DashboardSortingEntity("credit", 2), DashboardSortingEntity("data", 1)),
            database.sortingDao.saveItem().sortedBy { it.itemKey },
        )
    }
}
