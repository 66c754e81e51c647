/*
 * Builds a Koin module whose single StringResolverImpl, made from the given App, also answers
 * lookups for ProductTextFormatter.
 */
package app.di2

import app.kaktus.mobil.android.App
import app.integration.StringResolverImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.dsl.bind
import formatting.ProductTextFormatter

@Suppress("FunctionName")
fun AppHolderDefinition(app: App): Module = module {
  single { StringResolverImpl(app) } bind ProductTextFormatter::class
}
