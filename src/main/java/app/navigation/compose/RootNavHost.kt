/*
 * Hosts the signed-in content. It observes the navigation's child stack as Compose state and, on a
 * themed background surface, passes the navigation, its self value and the current stack to
 * SignedInBackgroundContent.
 */
package app.navigation.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import tabs.SupportTabStack

@Composable
fun RootNavHost(
    navigation: SupportTabStack,
    modifier: Modifier,
) {
    // The by delegate reads the current stack here, so this host recomposes whenever the stack
    // changes.
    val stack by navigation.stack.subscribeAsState()

    Surface(
        color = MaterialTheme.colorScheme.background,
        modifier = modifier
    ) {
        SignedInBackgroundContent(
            navigation = navigation,
            self = navigation.self,
            stack = stack
        )
    }
}
