package textdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import j5.showFormattedTextDialog

/** The one-button dialog showing [text] with its highlighted parts; the button runs [onClick]. */
@Composable
fun FormattedTextDialog(onClick: () -> Unit, text: PartiallyFormatedText, modifier: Modifier?) =
    showFormattedTextDialog(onClick, text, modifier ?: Modifier)
