/*
 * Builds the body of a product card as a lambda for a Column-scoped slot, reading
 * viewModel.product.value for both texts. An outer Row uses SpaceBetween to push the title and a
 * nested price-and-icon Row to its two ends. Both are centered vertically and colored from the app
 * theme's composition locals.
 */
package app.product.card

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
import text.asString
import app.theme2.Dimens
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.cardTitle
import viewmodel.ProductViewModel

/**
 * Content of the product card: the product title on the left, the price with a trailing icon on the right.
 */
fun productCardContent(viewModel: ProductViewModel): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(Dimens.spacingLarge).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null product or a null title falls back to an empty string, so the Text is still
        // emitted rather than skipped.
        val title: String = viewModel.product.value?.title?.asString() ?: ""
        Text(
            text = title,
            style = LocalAppTypography.current.cardTitle.copy(color = LocalAppColors.current.textPrimary)
        )
        // Keeping the price and icon in their own Row holds them together at the right end.
        // Without it, SpaceBetween would spread three children across the width.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The product is read again here, so a null product or null price also yields an empty
            // string on its own.
            val price: String = viewModel.product.value?.price?.asString() ?: ""
            Text(
                text = price,
                style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textSecondary)
            )
            // A null contentDescription leaves the icon unlabeled for accessibility services. Its
            // tint matches the price text color.
            Icon(
                painter = painterResource(2131230882),
                contentDescription = null,
                tint = LocalAppColors.current.textSecondary
            )
        }
    }
}
