/*
 * Renders a Decompose child stack at full size and draws each child's instance through
 * ChangeTabsChildContent, with back gestures animated in the Android predictive back style.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.androidPredictiveBackAnimatable
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.predictiveBackAnimation
import com.arkivanov.decompose.router.stack.ChildStack

/**
 * Renders the root stack navigation with predictive back.
 */
@Composable
internal fun SignedInBackgroundContent(
    navigation: ChangeTabsNavigation,
    onBackAction: DestinationChild,
    uiState: State<ChildStack<Any, Any>>,
) {
    // Reading uiState.value here subscribes this composable to the State, so a push or pop
    // recomposes it; gesture events come from the component context's back handler, and a finished
    // gesture calls onBackAction.onBack.
    Children(
        stack = uiState.value,
        modifier = Modifier.fillMaxSize(),
        animation = predictiveBackAnimation(
            backHandler = navigation.componentContext.backHandler,
            selector = { backEvent, _, _ -> androidPredictiveBackAnimatable(backEvent) },
            onBack = onBackAction::onBack,
        ),
    ) { child -> ChangeTabsChildContent(child.instance) }
}
