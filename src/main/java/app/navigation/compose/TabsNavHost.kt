/*
 * Hosts the tabs navigation on a themed background surface, passing its child stack as Compose
 * state, together with its callback, to TabScreenLambda.
 */
package app.navigation.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import signedin.TabsNavigation

@Composable
fun TabsNavHost(
    navigation: TabsNavigation,
    modifier: Modifier
) {
    // The State object is passed unread, so its value is read inside TabScreenLambda.
    val stack = navigation.stack.subscribeAsState()

    Surface(
        color = MaterialTheme.colorScheme.background,
        modifier = modifier
    ) {
        TabScreenLambda(
            navigator = navigation,
            state = stack,
            callback = navigation.callback,
        )
    }

}
