/*
 * One composable class draws either formatted text or a usage item, chosen by kind. In both cases
 * it uses the stored modifier and flags or 1 sent through B9.c_2.G.
 */
package app.product.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import usage.showUsageItem

class PartiallyFormattedTextContent(
    val item: Any,
    val modifier: Modifier,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Kind 0 casts item to PartiallyFormatedText; kind 1 or any other value treats it as a
        // UsageItem. A wrong item type throws ClassCastException.
        when (kind) {
            0 -> showFormattedText(item as PartiallyFormatedText, modifier, composer, B9.c_2.G(flags or 1))
            else -> showUsageItem(item as UsageItem, modifier, composer, B9.c_2.G(flags or 1))
        }
    }
}
