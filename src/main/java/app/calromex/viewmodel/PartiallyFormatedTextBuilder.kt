/*
 * The builder collects every part marked by arg while the formatter runs. The top-level function
 * then pairs the formatter's result with those parts.
 */
package app.calromex.viewmodel

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.toImmutableList
import resources.StringResource
import resources.formatStringResource
import text.TextBuilder
import text.TitleText

/**
 * Collects the highlighted parts of a consent text while [PartiallyFormatedText] builds it.
 */
class PartiallyFormatedTextBuilder {
    /**
     * Holds the parts in the order arg was called; string adds nothing to this list.
     */
    internal val parts = mutableListOf<TitleText>()

    /** The text of [resource], shown highlighted inside the whole text. */
    fun arg(resource: StringResource): TitleText = TextBuilder.fromResource(resource).also { parts += it }

    /** The whole text: [resource] formatted with [args]. */
    fun string(resource: StringResource, vararg args: Any): TitleText = formatStringResource(resource, *args)
}

/**
 * A text with highlighted parts, built by [formatter]: the parts it marks with
 * [PartiallyFormatedTextBuilder.arg] are highlighted, and what it returns is the whole text.
 */
internal fun PartiallyFormatedText(formatter: PartiallyFormatedTextBuilder.() -> TitleText): PartiallyFormatedText {
    val builder = PartiallyFormatedTextBuilder()
    // The formatter must run before the parts are read, because arg fills them as it is called.
    val completeText = builder.formatter()
    // For example, calling arg twice inside a string call gives the whole text with those two
    // parts highlighted.
    return PartiallyFormatedText(completeText, builder.parts.toImmutableList())
}
