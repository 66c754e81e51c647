package app.bearer.refresh

import kotlinx.serialization.json.Json

/**
 * Holds the Json configuration of the REST clients as an HttpPlugin; it adds no members of its own.
 */
internal class ClientConfigPlugin(
    val config: Json
) : HttpPlugin
