package app.bearer.refresh

/**
 * A piece of HTTP-client setup held in the DI graph (settings, auth, status handling).
 */
interface HttpPlugin
