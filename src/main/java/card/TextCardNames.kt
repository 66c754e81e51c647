package card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.ui.screens.AnalyticsReference

/** The dashboard hands the card's action in as [iconClicked]. */
@Composable
fun TextCard(
    text: PartiallyFormatedText,
    iconClicked: AnalyticsReference,
    modifier: Modifier,
) = TextCard(text = text, onClick = iconClicked, modifier = modifier)
