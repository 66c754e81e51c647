/*
 * Draws the tabs navigation stack through Decompose's Children host, animating back navigation
 * with the predictive back gesture and rendering each child through CalsaNiaHolder.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.predictiveBackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import signedin.TabCallback
import signedin.TabsNavigation

@Composable
internal fun TabScreenLambda(
    navigator: TabsNavigation,
    state: State<ChildStack<Any, Any>>,
    callback: TabCallback,
) {
    // Reading value inside this composable subscribes it, so a new stack recomposes Children.
    val value = state.value

    // remember keeps a single selector instance across recompositions instead of allocating one
    // per pass.
    val predictiveBackSelector = remember { PredictiveBackLambda() }

    Children(
        stack = value,
        modifier = Modifier.fillMaxSize(),
        animation = predictiveBackAnimation(
            backHandler = navigator.backHandler,
            selector = predictiveBackSelector,
            onBack = callback::onBack,
        ),
        content = CalsaNiaHolder,
    )
}
