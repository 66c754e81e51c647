/*
 * Forwards each call unchanged to text.stringResource or text.resolveText, so the many names are
 * aliases and a result depends only on the target and the form called. The @Composable forms take
 * the Composer from composition; the others take it as an argument, for callers that already hold
 * one.
 */
package lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import resources.StringResource
import text.TitleText
import text.resolveText as resolveTitleText
import text.stringResource as resolveResource

/**
 * Resolves texts and string resources inside composition. The screens call it under several
 * names; each forwards to [text.resolveText] or [text.stringResource]. The overloads taking a Composer
 * serve code in compiled Compose form.
 */
object ComposeStrings {
    @Composable
    operator fun invoke(resource: StringResource): String = resolveResource(resource)

    @Composable
    fun resource(resource: StringResource): String = resolveResource(resource)

    @Composable
    fun string(resource: StringResource): String = resolveResource(resource)

    @Composable
    fun stringResource(resource: StringResource): String = resolveResource(resource)

    fun stringResource(resource: StringResource, composer: Composer): String = resolveResource(resource, composer)

    fun stringOf(resource: StringResource, composer: Composer): String = resolveResource(resource, composer)

    fun resolve(resource: StringResource, composer: Composer): String = resolveResource(resource, composer)

    @Composable
    fun resolve(text: TitleText): String = resolveTitleText(text)

    @Composable
    fun text(text: TitleText): String = resolveTitleText(text)

    /**
     * The same split for texts: this form passes its Composer on to resolveText.
     */
    fun resolve(text: TitleText, composer: Composer): String = resolveTitleText(text, composer)

    fun resolveText(text: TitleText, composer: Composer): String = resolveTitleText(text, composer)

    fun localizedString(text: TitleText, composer: Composer): String = resolveTitleText(text, composer)
}
