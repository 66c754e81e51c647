/*
 * Forwards a title bar call to TitleWithSubtitle under renamed parameters; a null subtitle or
 * onBackClick is passed on as null.
 */
package app.textfield

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [TitleWithSubtitle] for the screens that name the bar's scroll behaviour [scrollBehavior].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String?,
    scrollBehavior: TopAppBarScrollBehavior?,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    TitleWithSubtitle(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        textStyle = scrollBehavior,
        onBackClick = onBackClick,
    )
}
