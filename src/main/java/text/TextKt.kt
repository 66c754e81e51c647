/*
 * Top-level builders for TextValue and TextResource, plus a + operator that joins texts.
 */
package text

import androidx.annotation.StringRes
import resources.StringResource

/**
 * A final string as a text. Files that name this builder differently (plainText, value, ...)
 * import it under their name.
 */
fun rawText(text: String): TextValue = TextValue(text)

fun String.toText(): TextValue = TextValue(this)

fun resourceText(resource: StringResource): TextResource = TextResource(resource)

fun resourceText(@StringRes resourceId: Int): TextResource = TextResource(StringResource(resourceId))

fun StringResource.toText(): TextResource = TextResource(this)

/**
 * The Int must be a string resource id.
 */
fun @receiver:StringRes Int.toText(): TextResource = TextResource(StringResource(this))

/**
 * Joins with no separator. a + b + c nests one JoinedText inside another but resolves to the same
 * string as a single list.
 */
operator fun TitleText.plus(other: TitleText): TitleText = JoinedText(listOf(this, other))
