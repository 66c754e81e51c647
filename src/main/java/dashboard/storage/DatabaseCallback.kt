/*
 * Two steps as one function object chosen by kind: kind 0 inserts the widget held in second
 * through the database's adapter on the given connection, and any other kind runs a stored engine
 * configuration before a new block.
 */
package dashboard.storage

import androidx.sqlite.SQLiteConnection
import app.integration.ConfigBlock
import app.kaktus.mobil.persistence.database.AppDatabase
import io.ktor.client.engine.HttpClientEngineConfig
import widget.entity.MediumWidgetEntity

// Kind 0 inserts a medium widget through the database's insert adapter;
// any other kind applies the previous engine configuration and then the new block.
class DatabaseCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = o as SQLiteConnection
                val database = first as AppDatabase
                val widget = second as MediumWidgetEntity
                database.mediumWidgetInsertAdapter.insert(connection, widget)
                return Unit
            }
            else -> {
                val config = o as HttpClientEngineConfig
                @Suppress("UNCHECKED_CAST")
                val oldConfig = first as (Any?) -> Any?
                val block = second as ConfigBlock
                // The old configuration runs first, so anything the new block sets on the same
                // engine config wins.
                oldConfig.invoke(config)
                block.invoke(config)
                return Unit
            }
        }
    }
}
