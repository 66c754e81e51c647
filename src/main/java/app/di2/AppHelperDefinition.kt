/*
 * Builds a Koin module with one shared ContactNameResolver, made from the given App, that callers
 * can also resolve as ContactLookup.
 */
package app.di2

import app.kaktus.mobil.android.App
import app.integration.ContactNameResolver
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.dsl.bind
import app.platform.ContactLookup

@Suppress("FunctionName")
fun AppHelperDefinition(app: App): Module {
    return module {
           single { ContactNameResolver(app) } bind ContactLookup::class
    }
}
