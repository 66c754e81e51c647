package app.bearer.refresh

/**
 * Holds the given configuration as an HttpPlugin; it adds no members of its own.
 */
internal class ClientConfigPlugin(
    private val config: sg.c_2
) : HttpPlugin
