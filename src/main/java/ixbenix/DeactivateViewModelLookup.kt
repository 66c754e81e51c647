package ixbenix

import app.widgetconfig.ActionRunner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Resolves [clazz] with the Koin parameters [parameters] builds (ActionRunner kind 3 gives the
 * deactivation's arguments).
 */
internal fun <T> Scope.get(clazz: KClass<*>, qualifier: Qualifier?, parameters: ActionRunner): T =
    get(clazz, qualifier) { parameters.invoke() as ParametersHolder }
