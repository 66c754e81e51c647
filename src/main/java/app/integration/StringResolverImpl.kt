/*
 * Turns title texts and string resources into plain strings by resolving them against the app
 * instance passed into the constructor.
 */
package app.integration

import app.kaktus.mobil.android.App
import formatting.ProductTextFormatter
import resources.StringResource
import text.TextBuilder
import text.TitleText

class StringResolverImpl(
    private val app: App,
) : ProductTextFormatter {

    override fun format(string: TitleText): String {

        return string.resolve(app)
    }

    override fun format(string: StringResource): String {

        return TextBuilder.from(string).resolve(app)
    }
}
