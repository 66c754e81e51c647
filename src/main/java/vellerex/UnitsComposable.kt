/*
 * Holds one untyped payload that has two uses: a list of title and value pairs drawn by
 * UnitsSection, or a ValueHolder whose App value builds a PlatformSecurityImpl inside a Koin
 * scope. Each invoke casts the payload to the type it needs, so an instance must only be invoked
 * in the way that matches its constructor.
 */
package vellerex

import androidx.compose.runtime.Composable
import app.kaktus.mobil.android.App
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.integration.PlatformSecurityImpl
import app.integration.ValueHolder
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import text.TitleText

class UnitsComposable private constructor(
    private val payload: Any?,
) {
    constructor(units: ImmutableList<Pair<TitleText, PartiallyFormatedText>>) : this(payload = units)
    constructor(value: ValueHolder) : this(payload = value)

    // Recomposes the units section.
    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        UnitsSection(units = payload as ImmutableList<Pair<TitleText, PartiallyFormatedText>>)
    }

    // Koin single definition.
    operator fun Scope.invoke(parameters: ParametersHolder): Any {
        @Suppress("UNCHECKED_CAST")
        return PlatformSecurityImpl(
            app = (payload as ValueHolder).value as App,
        )
    }
}
