package attributes

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.persistentListOf
import text.TitleText

// The attribute row calls its text and style by these names.

/** The span style a text style sets. */
internal val TextStyle.defaults: SpanStyle get() = toSpanStyle()

/** A value without formatted parts, so [style], which marks formatted parts only, leaves it plain. */
internal fun TitleText.toAnnotatedString(style: SpanStyle, context: Context, onClick: (() -> Unit)?): AnnotatedString =
    PartiallyFormatedText(this, persistentListOf()).toAnnotatedString(style, context, onClick)
