package app.datastore

import android.content.Context

/**
 * Default migrations provider that yields no migrations for any context.
 */
internal class ContextCallback : (Context) -> List<Any> {

    /**
     * Ignores the context and returns an empty list, so callers run no migrations.
     */
    override fun invoke(context: Context): List<Any> {
        return emptyList()
    }

    companion object {
        val instance = ContextCallback()
    }
}
