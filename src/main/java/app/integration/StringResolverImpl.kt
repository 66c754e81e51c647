package app.integration

import app.kaktus.mobil.android.App
import platform.ProductTextFormatter
import resources.StringResource
import text.TextBuilder
import text.TitleText

class StringResolverImpl(
    private val app: App,
) : ProductTextFormatter {

    override fun resolve(string: TitleText): String {

        return string.asString(app)
    }

    override fun resolve(string: StringResource): String {

        return TextBuilder.from(string).asString(app)
    }
}
