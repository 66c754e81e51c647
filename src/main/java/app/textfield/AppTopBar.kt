/*
 * Wraps the Material 3 TopAppBar in the app theme. The title uses the subtitle text style, and one
 * contentColor serves the title, the navigation icon and the action icons. The container defaults
 * to the widget colour scheme's background. scrolledContainerColor defaults to containerColor, so
 * even with a scrollBehavior the bar keeps its colour on scroll unless the caller passes a
 * different one.
 */
package app.textfield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

/**
 * The screens' top bar: a title and, when [onBack] is given, a back arrow. With a
 * [scrollBehavior] the bar takes [scrolledContainerColor] once the content scrolls under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String = "",
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    containerColor: Color = LocalWidgetColors.current.background,
    scrolledContainerColor: Color = containerColor,
    contentColor: Color = LocalWidgetColors.current.textPrimary,
    onBack: (() -> Unit)? = null,
) {
    // With scrollBehavior null the bar is not tied to any scrolling content and does not collapse.
    TopAppBar(
        title = { Text(title, style = LocalWidgetTypography.current.subtitle) },
        modifier = modifier,
        navigationIcon = {
            if (onBack != null) {
                // Without onBack the navigation slot stays empty and no back button is drawn.
                IconButton(onClick = onBack) {
                    // With contentDescription null, accessibility services get no label for the
                    // back button from this icon.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
        scrollBehavior = scrollBehavior,
    )
}
