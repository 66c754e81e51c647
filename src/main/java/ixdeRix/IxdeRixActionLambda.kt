package ixdeRix

import actions.ScreenActions
import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import org.koin.core.parameter.parametersOf

class IxdeRixActionLambda(private val type: Int, private val args: Any?) : Function0<Any> {

    /**
     * Type 0 wraps IxdeRixArgs as Koin parameters, 1 runs the given Function0, and any other
     * calls onClick. A wrong args type throws.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            val args = (args as IxdeRixArgs)
            parametersOf(args)
        }

        1 -> {
            val action = (args as Function0<*>)
            action.invoke()
            Unit
        }

        else -> {
            val actions = (args as ScreenActions)
            actions.onClick()
            Unit
        }
    }
}
