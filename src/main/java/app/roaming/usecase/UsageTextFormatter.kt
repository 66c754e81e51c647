/*
 * Builds the validity sentence for a usage item's product, choosing the expiry instant, date
 * pattern and message from the product's reloadable and recurrent flags. The product name and the
 * formatted date are passed as format arguments and are also listed as highlighted parts. When no
 * expiry applies, the result is PartiallyFormatedText.EMPTY.
 */
package app.roaming.usecase

import android.icu.text.DateFormat
import formatting.DatePattern
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.resources.Res
import resources.format
import text.toText as text
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import java.util.Date

fun buildValidityText(
    currentItem: UsageItemDto,
) = with(currentItem.product){
    // Recurrent products show only the date, while others also show hour and minute. Formatting
    // uses ICU's pattern instance, so the output follows the default locale.
    val dateFormat = if (isRecurrent) DatePattern.YEAR_NUM_MONTH_DAY else DatePattern.YEAR_NUM_MONTH_DAY_HOUR_MINUTE
    // Reloadable products use reloadExpiration first and fall back to expiration when it is null;
    // non-reloadable products use expiration only.
    val patternStringRes = if (isReloadable) Res.string.package_valid_recurrent_reloadable_msg else Res.string.package_valid_recurrent_msg
    (if (isReloadable) currentItem.reloadExpiration else null)?.let { expiration: Instant ->
        PartiallyFormatedText(
            text = patternStringRes.format(
                name.text(),
                DateFormat.getPatternInstance(dateFormat.pattern).format(Date.from(expiration.toJavaInstant())).text()
            ),
            parts = persistentListOf(
                name.text(),
                DateFormat.getPatternInstance(dateFormat.pattern).format(Date.from(expiration.toJavaInstant())).text()
            )
        )
    } ?: currentItem.expiration?.let { expiration: Instant ->
        PartiallyFormatedText(
            text = patternStringRes.format(
                name.text(),
                DateFormat.getPatternInstance(dateFormat.pattern).format(Date.from(expiration.toJavaInstant())).text()
            ),
            parts = persistentListOf(
                name.text(),
                DateFormat.getPatternInstance(dateFormat.pattern).format(Date.from(expiration.toJavaInstant())).text()
            )
        )
    } ?: PartiallyFormatedText.EMPTY
}
