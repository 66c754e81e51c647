/*
 * Selector for Decompose's predictive back animation. It ignores which children are involved and
 * returns the Android platform-style predictive back animatable for the gesture's initial back
 * event.
 */
package app.navigation.compose

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.androidPredictiveBackAnimatable
import com.arkivanov.essenty.backhandler.BackEvent

internal class PredictiveBackLambda : Function3<BackEvent, Child.Created<*, *>, Child.Created<*, *>, PredictiveBackAnimatable> {

    override fun invoke(
        backEvent: BackEvent,
        child1: Child.Created<*, *>,
        child2: Child.Created<*, *>
    ): PredictiveBackAnimatable {
        // Both children are unused, so every transition animates alike.
        return androidPredictiveBackAnimatable(backEvent)
    }

}
