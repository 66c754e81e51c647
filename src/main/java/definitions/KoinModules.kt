/*
 * Declares appModule as a Koin module with an empty body, so it registers no definitions.
 */
package definitions

import org.koin.dsl.module

val appModule = module {
}
