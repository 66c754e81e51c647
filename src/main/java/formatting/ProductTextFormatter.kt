/*
 * Resolves text outside the UI layer through one of two entry points.
 */
package formatting

import resources.StringResource
import text.TitleText

/**
 * Turns texts into plain strings where no Context is at hand (view models, use cases), in the
 * language the app shows at that moment.
 */
interface ProductTextFormatter {
    /**
     * Turns a built TitleText into its string.
     */
    fun format(text: TitleText): String

    /**
     * Turns a bare resource reference into its string.
     */
    fun format(resource: StringResource): String
}
