package di

import androidx.room.RoomDatabase
import app.kaktus.mobil.persistence.database.AppDatabase
import okio.Path
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Single-argument lambdas: the Koin module for the DataStore file path and the Room
 * database builder, and a no-op.
 */

class ModuleDefinitions(
    val kind: Int
) : (Any) -> Any? {

    /**
     * 0 registers module beans; any other value is a no-op.
     */
    override operator fun invoke(any: Any): Any? = when (kind) {
        0 -> handleMain(any)
        else -> Unit
    }

    // Registers the DataStore file path and the Room database builder as root-scope singletons.
    @Suppress("UNCHECKED_CAST")
    private fun handleMain(any: Any) {
        val module = any as Module
        val pathDefinition = CoreDefinitions(0)
        // Qualified by PersistenceKeys.dataStoreFilePathQualifier, so lookups must pass it;
        // CoreDefinitions(0) builds the value.
        module.single(PersistenceKeys.dataStoreFilePathQualifier, definition = pathDefinition as Definition<Path>)
        val builderDefinition = DatabaseAndFeatureDefinitions(0, 0)
        // The builder bean is unqualified; Room.databaseBuilder throws on an empty or ':memory:'
        // path.
        module.single(definition = builderDefinition as Definition<RoomDatabase.Builder<AppDatabase>>)
    }
}
