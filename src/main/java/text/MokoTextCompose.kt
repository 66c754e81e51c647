package text

import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.StringResource as MokoStringResource

/**
 * The text of a moko-resources string, for screens that hold their texts in that form.
 */
@Composable
fun stringResource(resource: MokoStringResource): String =
    androidx.compose.ui.res.stringResource(resource.resourceId)
