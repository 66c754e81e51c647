/*
 * Selects the predictive-back animation: the exiting and entering children are ignored, and only
 * the back event is passed to backAnimatable.
 */
package app.navigation.compose

import app.backevent.BackEvent
import com.arkivanov.decompose.Child

class BackEventHandler2 : (BackEvent, Child.Created<*, *>, Child.Created<*, *>) -> Any {
    override fun invoke(
        backEvent: BackEvent,
        exitChild: Child.Created<*, *>,
        enterChild: Child.Created<*, *>,
    ): Any {
        return backAnimatable(backEvent)
    }
}
