package definitions

import app.flavor.Flavor
import org.koin.dsl.module

/**
 * Any consumer asking for Flavor receives Flavor.Default.
 */
val ModuleInstanceDefinition = module {
    single { Flavor.Default }
}
