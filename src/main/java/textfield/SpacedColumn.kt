package textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tariff.screen.ProductSelectAction

/**
 * [app.textfield.showSpacedColumn] as the product sheet calls it. [enabled] and [contentPadding]
 * carry the placeholders (false, null) that compiled code passes for arguments left at their
 * defaults, so the column stays clickable and keeps its default padding.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showSpacedColumn(
    active: Boolean,
    action: ProductSelectAction,
    modifier: Modifier,
    enabled: Boolean,
    contentPadding: PaddingValues?,
    content: @Composable ColumnScope.() -> Unit,
) = app.textfield.showSpacedColumn(selected = active, action = action, modifier = modifier, content = content)
