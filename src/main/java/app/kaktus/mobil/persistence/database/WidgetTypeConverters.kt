/*
 * Keeps widget entities in three tables by size: small_widget_entity, medium_widget_entity and
 * large_widget_entity, the last one holding BraleTorEntity. Writes go through performSuspending on
 * a writable connection inside a transaction, while reads use a read-only connection without one.
 * Inserts pick an adapter from the entity's runtime type. The small and large adapters are defined
 * here, and the medium one comes from the database. Reads by id return at most one row or null,
 * deletes share one helper keyed on the table name, and every prepared statement is closed in
 * finally.
 */
package app.kaktus.mobil.persistence.database

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dashboard.storage.MediumWidgetQuery
import dashboard.storage.SmallWidgetQuery
import kotlin.reflect.KClass
import widget.entity.BraleTorEntity
import widget.entity.MediumWidgetEntity
import widget.entity.SmallWidgetEntity
import widget.entity.WidgetEntity

/**
 * [WidgetsDao] over the three widget size tables of [AppDatabase].
 */
public class WidgetTypeConverters(
  private val __db: AppDatabase,
) : WidgetsDao {

  /**
   * INSERT OR REPLACE means that a row clashing with a stored one on a unique key replaces it
   * instead of failing.
   */
  private val __insertAdapterOfSmallWidgetEntity = object : EntityInsertAdapter<SmallWidgetEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `small_widget_entity` (`widgetId`,`userId`,`widgetDataType`,`productInstanceId`) VALUES (?,?,?,?)"

    // Parameters are 1-based and follow the column list in createQuery. A null productInstanceId
    // is bound as SQL NULL.
    override fun bind(statement: SQLiteStatement, entity: SmallWidgetEntity) {
      statement.bindText(1, entity.widgetId)
      statement.bindText(2, entity.userId)
      // The enum is written by its constant name, so renaming a constant changes what new rows
      // store.
      statement.bindText(3, entity.widgetDataType.name)
      val productInstanceId = entity.productInstanceId
      if (productInstanceId == null) statement.bindNull(4) else statement.bindText(4, productInstanceId)
    }
  }

  /**
   * BraleTorEntity rows go to large_widget_entity and carry only widgetId and userId.
   */
  private val __insertAdapterOfBraleTorEntity = object : EntityInsertAdapter<BraleTorEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `large_widget_entity` (`widgetId`,`userId`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: BraleTorEntity) {
      statement.bindText(1, entity.widgetId)
      statement.bindText(2, entity.userId)
    }
  }

  /**
   * performSuspending(db, false, true) takes a writable connection inside a transaction. An entity
   * of none of the three types matches no branch and writes nothing.
   */
  public override suspend fun insertWidget(widget: WidgetEntity) {
    // Each size goes to its own table.
    when (widget) {
      is SmallWidgetEntity -> performSuspending(__db, false, true) { __insertAdapterOfSmallWidgetEntity.insert(it, widget) }
      is MediumWidgetEntity -> performSuspending(__db, false, true) { __db.mediumWidgetInsertAdapter.insert(it, widget) }
      is BraleTorEntity -> performSuspending(__db, false, true) { __insertAdapterOfBraleTorEntity.insert(it, widget) }
    }
  }

  /**
   * performSuspending(db, true, false) uses a read-only connection and no transaction. The query
   * object does the reading, and its result is cast to the nullable entity.
   */
  public override suspend fun getSmallWidgetById(widgetId: String): SmallWidgetEntity? =
      performSuspending(__db, true, false, SmallWidgetQuery(widgetId, __db)) as SmallWidgetEntity?

  public override suspend fun getMediumWidgetById(widgetId: String): MediumWidgetEntity? =
      performSuspending(__db, true, false, MediumWidgetQuery(widgetId, __db)) as MediumWidgetEntity?

  public override suspend fun getBraleTorById(widgetId: String): BraleTorEntity? =
      performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM large_widget_entity WHERE widgetId = ? limit 1")
        // finally closes the statement even when binding or reading throws.
        try {
          statement.bindText(1, widgetId)
          // Columns are looked up by name because the query selects *, so their order in the table
          // does not matter. A missing column throws.
          val widgetIdIndex = getColumnIndexOrThrow(statement, "widgetId")
          val userIdIndex = getColumnIndexOrThrow(statement, "userId")
          // step returns true only when a row matched. LIMIT 1 keeps the result to one row, and no
          // match yields null.
          if (statement.step()) BraleTorEntity(statement.getText(widgetIdIndex), statement.getText(userIdIndex)) else null
        } finally {
          statement.close()
        }
      }

  /**
   * Deleting an id that is not stored changes nothing and raises no error.
   */
  public override suspend fun deleteSmallWidgetById(widgetId: String) {
    performSuspending(__db, false, true) { deleteById(it, "small_widget_entity", widgetId) }
  }

  public override suspend fun deleteMediumWidgetById(widgetId: String) {
    performSuspending(__db, false, true) { deleteById(it, "medium_widget_entity", widgetId) }
  }

  public override suspend fun deleteBraleTorById(widgetId: String) {
    performSuspending(__db, false, true) { deleteById(it, "large_widget_entity", widgetId) }
  }

  /**
   * Shared by the three deletes and run on the connection of the caller's transaction.
   */
  private fun deleteById(connection: SQLiteConnection, table: String, widgetId: String) {
    // The table name is one of the fixed names above; the id is bound as a parameter.
    val statement = connection.prepare("DELETE FROM `$table` WHERE widgetId = ?")
    try {
      statement.bindText(1, widgetId)
      // A single step runs the DELETE. A DELETE returns no rows, so the step result is not read.
      statement.step()
    } finally {
      statement.close()
    }
  }

  public companion object {
    // The widget entities need no type converters; the data type is stored by name.
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
