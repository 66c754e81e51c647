/*
 * Builds a factory lambda in the shape of a Koin definition; it ignores its scope and parameters
 * and wraps the holder's value, cast to App, in AppInfo.
 */
package app.ui.securityquestion

import app.kaktus.mobil.android.App
import app.integration.AppInfo
import app.integration.ValueHolder
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DefinitionScope

fun SecurityQuestionScreenLambda(
    holder: ValueHolder,
): (DefinitionScope, DefinitionParameters) -> AppInfo =
    {
            _: DefinitionScope,
            _: DefinitionParameters ->
        AppInfo(
            app = holder.value as App,
        )
    }
