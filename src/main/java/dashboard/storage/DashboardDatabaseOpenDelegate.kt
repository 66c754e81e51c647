/*
 * Room open delegate for a version 2 schema with four tables: one sorting-order table and three
 * widget tables of small, medium and large size. Room drives the calls: createAllTables builds the
 * tables and records the identity hash, dropAllTables removes the entity tables, onPreMigrate runs
 * before migrations, onOpen starts change tracking, and onValidateSchema compares the tables on
 * disk with the expected layout. The only state is the database reference, which onOpen uses.
 */
package dashboard.storage

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.kaktus.mobil.persistence.database.AppDatabase_Impl

/**
 * The first hash string passed here is the same value that createAllTables writes into
 * room_master_table, so the two must change together.
 */
class DashboardDatabaseOpenDelegate(private val database: AppDatabase_Impl) : RoomOpenDelegate(
    2,
    "dd16e34f8a5198f50b5fdd9fa0085df9",
    "9c84d9ac3a117b2b083ed9e763b571e3",
) {
    /**
     * IF NOT EXISTS lets this run against a database that already has some of the tables without
     * failing.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // itemKey is the primary key, so each item can hold only one orderKey and a second insert
        // for the same key replaces the first.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `dashboard_sorting_entity` (`itemKey` TEXT NOT NULL, `orderKey` INTEGER NOT NULL, PRIMARY KEY(`itemKey`))",
        )
        // productInstanceId may be null for small widgets but is NOT NULL for medium ones, and the
        // validation below checks that difference.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `small_widget_entity` (`widgetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `widgetDataType` TEXT NOT NULL, `productInstanceId` TEXT, PRIMARY KEY(`widgetId`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `medium_widget_entity` (`widgetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `widgetDataType` TEXT NOT NULL, `productInstanceId` TEXT NOT NULL, PRIMARY KEY(`widgetId`))",
        )
        // Large widgets store only the id and the owning user.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `large_widget_entity` (`widgetId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`widgetId`))",
        )
        // Room keeps the identity hash in a single row with id 42, and INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd16e34f8a5198f50b5fdd9fa0085df9')",
        )
    }

    /**
     * Only the four entity tables are dropped, so room_master_table and its hash row stay in
     * place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `dashboard_sorting_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `small_widget_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `medium_widget_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `large_widget_entity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on this connection so queries that return a Flow are
        // notified when these tables change.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text search sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Tables are checked in a fixed order and the method returns at the first mismatch, so a
     * failure message names only that one table.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are name, SQL type, not-null flag, primary key position (1 for the
        // first key column, 0 for a column outside the key) and default value.
        val sortingExpected = TableInfo(
            "dashboard_sorting_entity",
            mapOf(
                "itemKey" to androidx.room.util.TableInfo.Column("itemKey", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "orderKey" to androidx.room.util.TableInfo.Column("orderKey", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
            ),
            setOf<TableInfo.ForeignKey>(),
            setOf<TableInfo.Index>(),
        )
        // Reads the layout the table actually has on disk.
        val sortingFound = TableInfo.read(connection, "dashboard_sorting_entity")
        // Equality covers the columns, foreign keys and indices, so a change in type, nullability
        // or key position counts as a mismatch.
        if (!sortingExpected.equals(sortingFound)) {
            return ValidationResult(
                false,
                "dashboard_sorting_entity(app.kaktus.mobil.persistence.data.entities.DashboardSortingEntity).\n Expected:\n" + sortingExpected + "\n Found:\n" + sortingFound,
            )
        }

        val smallExpected = TableInfo(
            "small_widget_entity",
            mapOf(
                "widgetId" to androidx.room.util.TableInfo.Column("widgetId", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "userId" to androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "widgetDataType" to androidx.room.util.TableInfo.Column("widgetDataType", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "productInstanceId" to androidx.room.util.TableInfo.Column("productInstanceId", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
            ),
            setOf<TableInfo.ForeignKey>(),
            setOf<TableInfo.Index>(),
        )
        val smallFound = TableInfo.read(connection, "small_widget_entity")
        if (!smallExpected.equals(smallFound)) {
            return ValidationResult(
                false,
                "small_widget_entity(app.kaktus.mobil.persistence.data.entities.SmallWidgetEntity).\n Expected:\n" + smallExpected + "\n Found:\n" + smallFound,
            )
        }

        val mediumExpected = TableInfo(
            "medium_widget_entity",
            mapOf(
                "widgetId" to androidx.room.util.TableInfo.Column("widgetId", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "userId" to androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "widgetDataType" to androidx.room.util.TableInfo.Column("widgetDataType", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "productInstanceId" to androidx.room.util.TableInfo.Column("productInstanceId", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
            ),
            setOf<TableInfo.ForeignKey>(),
            setOf<TableInfo.Index>(),
        )
        val mediumFound = TableInfo.read(connection, "medium_widget_entity")
        if (!mediumExpected.equals(mediumFound)) {
            return ValidationResult(
                false,
                "medium_widget_entity(app.kaktus.mobil.persistence.data.entities.MediumWidgetEntity).\n Expected:\n" + mediumExpected + "\n Found:\n" + mediumFound,
            )
        }

        val largeExpected = TableInfo(
            "large_widget_entity",
            mapOf(
                "widgetId" to androidx.room.util.TableInfo.Column("widgetId", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
                "userId" to androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY),
            ),
            setOf<TableInfo.ForeignKey>(),
            setOf<TableInfo.Index>(),
        )
        val largeFound = TableInfo.read(connection, "large_widget_entity")
        if (!largeExpected.equals(largeFound)) {
            return ValidationResult(
                false,
                "large_widget_entity(app.kaktus.mobil.persistence.data.entities.BraleTorEntity).\n Expected:\n" + largeExpected + "\n Found:\n" + largeFound,
            )
        }

        // All four tables matched, so no message is needed.
        return ValidationResult(true, null)
    }
}
