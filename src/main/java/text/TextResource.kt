package text

import android.content.Context
import resources.StringResource

/**
 * A string resource without arguments.
 */
data class TextResource(val resource: StringResource) : TitleText {
    /**
     * No format arguments are applied, so any placeholder in the text shows as written.
     */
    override fun resolve(context: Context): String = context.getString(resource.resourceId)
}
