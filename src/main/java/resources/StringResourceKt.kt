package resources

import text.FormattedText

/**
 * Wraps the resource with its arguments for formatting later.
 */
fun StringResource.format(vararg args: Any) = FormattedText(this, args.asList())
