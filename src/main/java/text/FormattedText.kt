/*
 * Resolves a format resource after turning any text arguments into strings.
 */
package text

import android.content.Context
import resources.StringResource

/**
 * A string resource with format arguments. Arguments that are texts themselves are resolved
 * first, so a nested resource or a formatted amount fills its placeholder in the same language;
 * other arguments (numbers, strings) go to the formatter as they are.
 */
data class FormattedText(val resource: StringResource, val args: List<Any>) : TitleText {
    override fun resolve(context: Context): String =
        context.getString(resource.resourceId, *args.resolveArgs(context))
}

/**
 * A FormattedText argument resolves its own arguments inside its resolve, so nesting works to any
 * depth. For example, [TextValue("5"), 3] becomes ["5", 3].
 */
internal fun List<Any>.resolveArgs(context: Context): Array<Any> =
    map { if (it is TitleText) it.resolve(context) else it }.toTypedArray()
