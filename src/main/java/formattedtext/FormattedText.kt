/*
 * Builds an AnnotatedString from a PartiallyFormatedText by resolving the full text and each part
 * through the Context. Every occurrence of each part in the full text gets the given SpanStyle.
 * When onClick is given, each occurrence also gets a clickable link over the same range. findMatch
 * and findLink each find one occurrence from a given index, record it, and return the index just
 * past it, or -1 to end the caller's loop.
 */
package formattedtext

import android.content.Context
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import timber.log.Timber

fun PartiallyFormatedText.toAnnotatedString(
    style: SpanStyle,
    context: Context,
    onClick: (() -> Unit)? = null
): AnnotatedString {
    val completeString = completeText.resolve(context)
    val substrings = formattedParts.map { it.resolve(context) }

    // The search resumes past each match, so matches never overlap: part "a" in "a-b-a" yields
    // ranges 0..1 and 4..5, then indexOf from 5 returns -1 and the loop ends.
    val ranges = substrings.map { substring ->
        val result = mutableListOf<AnnotatedString.Range<SpanStyle>>()
        var substringIndex = 0
        while (substringIndex != -1) {
            substringIndex = completeString.findMatch(substring, substringIndex, style, result)
        }
        Timber.d("Skip $substring in $completeString due to: NOT FOUND")
        result
    }.flatten()

    val annotated = AnnotatedString(completeString, ranges)

    return buildAnnotatedString {
        append(annotated)

        if (onClick != null) {
            // Links are added after the styled text is appended, so they cover the same ranges as
            // the styles.
            substrings.map { substring ->
                var substringIndex = 0
                while (substringIndex != -1) {
                    substringIndex = completeString.findLink(
                        substring,
                        substringIndex,
                        onClick,
                        this,
                    )
                }
                Timber.e("Skip $substring in $completeString due to: NOT FOUND")
            }
        }
    }
}

private fun String.findMatch(
    substring: String,
    currentIndex: Int,
    style: SpanStyle,
    output: MutableList<AnnotatedString.Range<SpanStyle>>,
): Int {
    var fontIndex = indexOf(substring, startIndex = currentIndex, ignoreCase = false)
    fontIndex += if (fontIndex != -1) substring.length else 0

    // An empty substring matches at 0 and would never advance.
    if (fontIndex == -1 || fontIndex in listOf(0, -1)) {
        return -1
    }

    output.add(AnnotatedString.Range(item = style, start = fontIndex - substring.length, end = fontIndex))
    return fontIndex
}

private fun String.findLink(
    substring: String,
    currentIndex: Int,
    onClick: (() -> Unit)?,
    output: AnnotatedString.Builder,
): Int {
    val index = indexOf(substring, startIndex = currentIndex, ignoreCase = false)
    val fontIndex = index + if (index != -1) substring.length else 0

    // An empty part would match at every index without advancing, so it ends the loop here.
    if (fontIndex == -1 || onClick == null || substring.isEmpty()) {
        return -1
    }

    val link = LinkAnnotation.Clickable(tag = substring) { onClick() }
    output.addLink(link, fontIndex - substring.length, fontIndex)
    return fontIndex
}
