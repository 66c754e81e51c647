/*
 * Compose entry points that turn texts and string resources into strings, using the Context held
 * by LocalContext.
 */
package text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import resources.StringResource

/**
 * Resolves the text against the composition's Context, so it follows the current configuration.
 */
@Composable
fun resolveText(text: TitleText): String = text.resolve(LocalContext.current)

/**
 * The same for code in compiled Compose form, which passes its Composer explicitly.
 */
@OptIn(InternalComposeApi::class)
fun resolveText(text: TitleText, composer: Composer): String = text.resolve(composer.consume(LocalContext))

/**
 * The same as resolveText(this).
 */
@Composable
fun TitleText.asString(): String = resolveText(this)

/**
 * A string resource, formatted with [args] when there are any.
 */
@Composable
fun stringResource(resource: StringResource, vararg args: Any): String =
    // Without arguments the text is taken as written: a literal % in it must not be read as a format.
    if (args.isEmpty()) androidx.compose.ui.res.stringResource(resource.resourceId)
    else androidx.compose.ui.res.stringResource(resource.resourceId, *args)

/**
 * Reads the Context through the given composer and applies no format arguments, so placeholders
 * stay as written.
 */
@OptIn(InternalComposeApi::class)
fun stringResource(resource: StringResource, composer: Composer): String =
    composer.consume(LocalContext).getString(resource.resourceId)

/**
 * Calls stringResource with no arguments, so it takes the unformatted branch.
 */
@Composable
fun StringResource.asString(): String = stringResource(this)
