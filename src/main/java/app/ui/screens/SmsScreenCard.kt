/*
 * Draws one full-width row from the product held in the given state. The product name sits at the
 * start, and the price with an arrow icon is grouped at the far end. Text styles and colors are
 * read from the widget typography and color composition locals at the point where the row is
 * composed.
 */
package app.ui.screens

import app.kaktus.mobil.android.R

import resources.resolve

import sms.ErrorScreenState

import theme.LocalWidgetColors
import theme.LocalWidgetTypography
import theme.WidgetDimens
import theme.titleStyleAlt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

class SmsScreenCard(
    private val state: ErrorScreenState,
) {
    /**
     * As an extension on ColumnScope, it can only be called from inside a Column's content.
     */
    @Composable
    fun ColumnScope.Layout() {
        Row(
            modifier = Modifier.padding(WidgetDimens.cardPadding).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null product or name gives an empty Text instead of leaving the Text out, so the
            // row keeps its layout.
            val productName = state.product.value()?.name
            Text(
                text = productName?.resolve().orEmpty(),
                style =
                    titleStyleAlt(LocalWidgetTypography.current).copy(color = LocalWidgetColors.current.textPrimary),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The product is read again here. With no price, the text is empty but the arrow
                // icon is still drawn.
                val productPrice = state.product.value()?.price
                Text(
                    text = productPrice?.resolve().orEmpty(),
                    style =
                        LocalWidgetTypography.current.bodyMedium.copy(color = LocalWidgetColors.current.textSecondary),
                )
                // A null contentDescription marks the arrow as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(id = R.drawable.arrow_regular),
                    contentDescription = null,
                    tint = LocalWidgetColors.current.textSecondary,
                )
            }
        }
    }
}
