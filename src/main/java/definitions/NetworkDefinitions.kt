package definitions

import app.api.ApiModule
import app.api.converter.ApiConverterFactory
import logout.LoginUserCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import cyvirio.CyviRioViewModel
import smsstatus.GetSmsStatusCase

/**
 * Index 0 to 3 builds one fixed definition each; every other value, including the 4 from the
 * module constructor, builds the API builder.
 */
class NetworkDefinitions(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {

    // The module argument is not kept; this constructor always selects the API builder definition.
    constructor(module: ApiModule) : this(4)

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        return when (index) {
            0 ->

                CyviRioViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )

            1 ->
                fallback.defaults.AccountValuesProvider(
                    scope.get()

                )
            2 ->
                LoginUserCase(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            3 ->
                GetSmsStatusCase(
                    scope.get(),

                    )
            else -> {
                // The URL and client are resolved by string qualifier, so definitions named
                // "apiUrl" and "mainAppClient" must exist in the scope or resolution fails.
                val apiUrl: String = scope.get(StringQualifier("apiUrl"))
                val client: id.a_2 = scope.get(StringQualifier("mainAppClient"))
                val converterFactory: ApiConverterFactory = scope.get()
                val builder = Mc.a_2.a_3()
                // The base URL is set before the client and converter factories, and the builder
                // is only finished after all three are in place.
                Mc.a_2.a_3.a(builder, apiUrl)
                builder.b = client
                // The converter factory is the only entry handed to the builder's factory list
                // here.
                val factories = arrayOf<Nc.a_2>(converterFactory)
                fe.s_2.C(builder.c, factories)
                // The value built from the configured builder is what this branch returns.
                builder.b()


            }
        }
    }
}
