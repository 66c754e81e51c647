package di

import json.JsonConfig

/**
 * Koin `single` definition creating [JsonConfig].
 */
class EmptyDefinition(arity: Int) : Function2<fh.a_2, ch.a_2, Any> {
    override fun invoke(scope: fh.a_2, params: ch.a_2): Any {
        // Needs nothing from the scope; neither argument is read.
        return JsonConfig()
    }
}
