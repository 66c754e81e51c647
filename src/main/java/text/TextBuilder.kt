/*
 * Factory functions that wrap a string as TextValue or a resource as TextResource, and that build
 * joined texts and offering-key texts.
 */
package text

import androidx.annotation.StringRes
import resources.StringResource

/**
 * Builds the texts that view state and data hold. Screens were written with several names for
 * the same two kinds, a final string ([TextValue]) and a string resource ([TextResource]); each
 * name below returns one of them.
 */
object TextBuilder {
    /**
     * Overloads that share a name (of, from, build, fromResource) differ only in the argument's
     * type: a String gives a TextValue, while a StringResource or an Int id gives a TextResource.
     */
    fun fromString(text: String): TextValue = TextValue(text)

    fun of(text: String): TextValue = TextValue(text)

    fun from(text: String): TextValue = TextValue(text)

    fun create(text: String): TextValue = TextValue(text)

    fun text(text: String): TextValue = TextValue(text)

    fun textValue(text: String): TextValue = TextValue(text)

    fun raw(value: String): TextValue = TextValue(value)

    fun build(text: String): TextValue = TextValue(text)

    fun buildText(text: String): TextValue = TextValue(text)

    fun fromResource(resourceReference: StringResource): TextResource = TextResource(resourceReference)

    /**
     * The Int is wrapped in a StringResource, so it must be a string resource id.
     */
    fun fromResource(@StringRes resourceId: Int): TextResource = TextResource(StringResource(resourceId))

    fun of(resource: StringResource): TextResource = TextResource(resource)

    fun ofResource(resource: StringResource): TextResource = TextResource(resource)

    fun from(resource: StringResource): TextResource = TextResource(resource)

    fun resource(textId: StringResource): TextResource = TextResource(textId)

    fun textResource(resource: StringResource): TextResource = TextResource(resource)

    fun getLabel(resource: StringResource): TextResource = TextResource(resource)

    fun build(resource: StringResource): TextResource = TextResource(resource)

    fun build(@StringRes resourceId: Int): TextResource = TextResource(StringResource(resourceId))

    /**
     * The two texts shown one after the other, with nothing between; callers add their own
     * space where they want one.
     */
    fun concat(first: TitleText, second: TitleText): TitleText = JoinedText(listOf(first, second))

    /**
     * Gives the same result as concat.
     */
    fun join(first: TitleText, second: TitleText): TitleText = JoinedText(listOf(first, second))

    /** An offering's key (its code, else its id) shown as the offering's name; none for a blank key. */
    fun keyFor(key: String): Key? = if (key.isBlank()) null else Key(key)

    /** The text of [keyFor]: the key's own text where the app names one, else the key as it stands. */
    class Key(private val key: String) : TitleText {
        // Looks the key up in keyTexts. A hit resolves that resource in the context's language; a
        // miss shows the key itself. For example, "CARDPAY" gives its resource text and "XYZ"
        // gives "XYZ". The lookup is exact, so case must match.
        override fun resolve(context: android.content.Context): String = keyTexts[key]?.let(context::getString) ?: key
    }

    /** The offering keys with a text of their own: the card payment product of the card screen. */
    private val keyTexts: Map<String, Int> = mapOf("CARDPAY" to app.kaktus.mobil.android.R.string.offering_key_cardpay)
}
