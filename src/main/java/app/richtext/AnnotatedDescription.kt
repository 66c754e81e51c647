package app.richtext

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import formattedtext.toAnnotatedString

/** [text] with its formatted parts in [highlightStyle]; [onClick], when given, makes them a link. */
fun buildAnnotatedDescription(
    text: PartiallyFormatedText,
    highlightStyle: SpanStyle,
    context: Context,
    onClick: (() -> Unit)?,
): AnnotatedString = text.toAnnotatedString(highlightStyle, context, onClick)
