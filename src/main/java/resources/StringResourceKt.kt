package resources

import androidx.annotation.StringRes
import text.FormattedText

/**
 * Wraps the resource with its arguments for formatting later.
 */
fun StringResource.format(vararg args: Any) = FormattedText(this, args.asList())

/**
 * The same, for callers that name the resource first.
 */
fun formatStringResource(resource: StringResource, vararg args: Any) = FormattedText(resource, args.asList())

/**
 * For callers that hold a plain R.string id.
 */
fun formatStringResource(@StringRes resourceId: Int, vararg args: Any) = FormattedText(StringResource(resourceId), args.asList())

fun @receiver:StringRes Int.format(vararg args: Any) = FormattedText(StringResource(this), args.asList())
