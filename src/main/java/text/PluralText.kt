package text

import android.content.Context
import resources.PluralResourceId

/**
 * A plural resource: the quantity picks the form by the rules of the current language, and the
 * arguments fill its placeholders as in [FormattedText].
 */
data class PluralText(val resource: PluralResourceId, val quantity: Int, val args: List<Any>) : TitleText {
    /**
     * The quantity only picks the form. To print the number, it must also be in args, for example
     * quantity 3 with args [3].
     */
    override fun resolve(context: Context): String =
        context.resources.getQuantityString(resource.resourceId, quantity, *args.resolveArgs(context))
}
