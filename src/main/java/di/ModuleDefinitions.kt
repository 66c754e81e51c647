package di

import Ha.Y0_2
import androidx.room.RoomDatabase

/**
 * Single-argument lambdas: the Koin module for the DataStore file path and the Room
 * database builder, a no-op, a string mapper and a client plugin setup.
 */

class ModuleDefinitions(
    val kind: Int
) : (Any) -> Any? {

    /**
     * 0 registers module beans, 1 is a no-op, 2 maps an item to a string, and any other value
     * installs client plugins.
     */
    override operator fun invoke(any: Any): Any? = when (kind) {
        0 -> handleMain(any)
        1 -> Unit
        2 -> {
            val item = any as qd.a_2.a_3
            item.a.toString()
        }
        else -> handleClientPlugin(any)
    }

    // Registers the DataStore file path and the Room database builder as root-scope singletons.
    private fun handleMain(any: Any) {
        val module = any as bh.a_2
        val pathDefinition = CoreDefinitions(0)
        val singleton = Yg.b_2.Singleton
        val rootQualifier = eh.b_2.c
        // Qualified by PersistenceKeys.dataStoreFilePathQualifier, so lookups must pass it;
        // CoreDefinitions(0) builds the value.
        val pathBean = Yg.a_2(rootQualifier, Kg.A_2::class, PersistenceKeys.dataStoreFilePathQualifier, pathDefinition, singleton)
        module.a(Zg.d_2(pathBean, 0))
        val builderDefinition = DatabaseAndFeatureDefinitions(0, 0)
        // The builder bean is unqualified; DatabaseAndFeatureDefinitions(0, 0) throws on an empty
        // or ':memory:' path.
        val builderBean = Yg.a_2(rootQualifier, RoomDatabase.Builder::class, null, builderDefinition, singleton)
        module.a(Zg.d_2(builderBean, 0))
    }

    // Installs the client plugin hooks; the last handler only when the config flag is set.
    private fun handleClientPlugin(any: Any): Any {
        val builder = any as od.b_2
        val config = builder.b as sd.i_2

        // Falls back to a new Y0_2 logger when the config has none.
        val logger: sd.g_2 = config.c ?: run {
            sd.h_2.a
            Y0_2()
        }

        val level = config.d

        val firstList = config.a
        val secondList = config.b

        builder.a(
            sd.w_2.a,
            sd.j_2.b(firstList, logger, level, secondList, null)
        )

        builder.a(
            sd.t_2.a,
            sd.j_2.c(level, secondList, null)
        )

        builder.a(
            sd.r_2.a,
            sd.j_2.d(level, null)
        )

        // Without level.n only the three handlers above are installed.
        if (!level.n) return Unit
        val responseHandler = sd.j_2.e(level, null)
        val nestedPlugin = td.h_2.a_5
        val pluginConfig = nestedPlugin.c.invoke() as td.f_2
        pluginConfig.a = responseHandler
        nestedPlugin.a(od.c_2(pluginConfig, nestedPlugin.b, nestedPlugin.d), builder.a)
        return Unit
    }
}
