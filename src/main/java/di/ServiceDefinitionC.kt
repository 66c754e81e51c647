package di

import app.faq.FaqPersistenceImpl
import json.JsonConfig
import preferences.PreferencesWrapper

/**
 * Koin `single` definition creating [FaqPersistenceImpl]; the second constructor
 * gives a two-argument no-op.
 */
class ServiceDefinitionC : Function2<Any?, Any?, Any> {
    /**
     * Set once per constructor: 0 builds the FAQ persistence, and 1 makes invoke return Unit.
     */
    val kind: Int

    constructor(arity: Int) {
        kind = 0
    }

    constructor(owner: c7.p_2) {
        kind = 1
    }

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            // p1 must be a scope or the cast throws; p2 is ignored.
            val scope = p1 as fh.a_2
            val preferences = scope.a<PreferencesWrapper>(PreferencesWrapper::class, null, null)
            val json = scope.a<JsonConfig>(JsonConfig::class, null, null)
            FaqPersistenceImpl(preferences, json)
        }
        else -> Unit
    }
}
