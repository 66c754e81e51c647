package app.format

import numbers.NumberRounding
import resources.StringResource
import app.resources.ResourceRefs
import text.TextBuilder
import text.TextResource
import text.TitleText
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.round

/**
 * Format a humanized byte string.
 *
 * @param bytes The number of bytes.
 * @param currency Indication of whether the value is formatted with its unit resource.
 * @param isInfinite Indication of whether the amount is infinity, defined separately
 * from the value.
 * @param isUnknown Indication of whether the true value is unknown, defined
 * separately from the value.
 * @return The humanized string.
 */
internal fun formatBytes(
    bytes: Long,
    currency: Boolean,
    isInfinite: Boolean,
    isUnknown: Boolean
) : TitleText {
    // Infinite takes precedence over unknown and over bytes. With currency, these markers always
    // use the gigabytes format.
    if (isInfinite) {
        val res = TextBuilder.of("∞")
        if (currency) {
            val formatText: TitleText =
                resources.formatStringResource(ResourceRefs.gigabytesFormat, res)
            return formatText
        }
        return res
    }
    if (isUnknown) {
        val res = TextBuilder.of("--")
        if (currency) {
            val formatText: TitleText =
                resources.formatStringResource(ResourceRefs.gigabytesFormat, res)
            return formatText
        }
        return res
    }
    // Zero gets the gigabytes format, while other small values fall to the megabytes index below.
    if (bytes == 0L) {
        if (currency) {
            val formatText: TitleText =
                resources.formatStringResource(ResourceRefs.gigabytesFormat, "0")
            return formatText
        }
        return TextBuilder.of("0")
    }
    val units = arrayOf<StringResource>(
        ResourceRefs.bytesFormat, ResourceRefs.kilobytesFormat, ResourceRefs.megabytesFormat,
        ResourceRefs.gigabytesFormat, ResourceRefs.terabytesFormat
    )
    // This is the whole power of 1024 below the value. For example, 5,000,000 bytes gives a log
    // base 1024 of about 2.23, so 2. Negative input gives NaN, which converts to 0.
    val digits = (log10(
        bytes.toDouble()
    ) / log10(1024.0)).toInt()
    // The unit index never goes below 2
    val unitsIndex = digits.takeIf { it >= 2 } ?: 2
    // Because the index is floored at 2, small values come out as fractions of megabytes. For
    // example, 512 bytes gives about 0.0005, and 5,000,000 bytes gives about 4.77.
    val dp =
        bytes.toDouble() / 1024.0.pow(unitsIndex.toDouble())
    if (currency) {
        val formatText: TitleText =
            resources.formatStringResource(
                units[unitsIndex],
                NumberRounding.roundWith(dp,
                    function = ::round)
            )
        return formatText
    }
    return TextBuilder.of(
        NumberRounding.roundWith(dp, ::round))
}

/**
 * Infinite is checked before unknown. The numeric value is used only when neither flag is set.
 */
internal fun formatCount(
    value: Long,
    currency: Boolean,
    isInfinite: Boolean,
    isUnknown: Boolean
): TitleText = when {
    isInfinite && currency ->
        resources.formatStringResource(ResourceRefs.countFormat, "∞")
    isUnknown && currency ->
        resources.formatStringResource(ResourceRefs.countFormat, "--")
    isInfinite && !currency ->
        TextBuilder.of("∞")
    isUnknown && !currency ->
        TextBuilder.of("--")
    !currency ->
        TextBuilder.of(value.toString())
    else ->
        resources.formatStringResource(
            ResourceRefs.countFormat, value.toString())
}

/**
 * Zero or currency always gives the gigabytes unit. Other values follow the formatBytes index
 * rule, so the unit is never below megabytes.
 */
internal fun sizeUnit(
    bytes: Long,
    currency: Boolean): TextResource {
    when {
        bytes == 0L || currency -> return TextBuilder.ofResource(
            ResourceRefs.gigabytesUnit)
    }
    val units = arrayOf<StringResource>(
        ResourceRefs.bytesUnit, ResourceRefs.kilobytesUnit, ResourceRefs.megabytesUnit,
        ResourceRefs.gigabytesUnit, ResourceRefs.terabytesUnit
    )
    val digits = (log10(
        bytes.toDouble()
    ) / log10(1024.0)).toInt()
    val unitsIndex = digits.takeIf { it >= 2 } ?: 2
    return TextBuilder.ofResource(
        units[unitsIndex])
}

/**
 * Format an amount.
 *
 * @param amount The amount.
 * @param currency Indication of whether the amount is formatted with its resource.
 * @param isInfinite Indication of whether the amount is infinity, defined separately
 * from the value.
 * @param isUnknown Indication of whether the true amount is unknown, defined
 * separately from the value.
 * @return The formatted text resource.
 */
internal fun formatAmount(
    amount: Long,
    currency: Boolean,
    isInfinite: Boolean,
    isUnknown: Boolean,
) : TitleText {
    // Same precedence as formatCount: infinite first, then unknown, then the plain amount.
    when {
        isInfinite && currency -> {
            return resources.formatStringResource(ResourceRefs.amountFormat,"∞")
        }
        isUnknown && currency -> {
            return resources.formatStringResource(ResourceRefs.amountFormat, "--")
        }
        isInfinite && !currency ->
            return TextBuilder.of("∞")
        isUnknown && !currency ->
            return TextBuilder.of("--")
        !currency ->
            return TextBuilder.of(amount.toString())
        else ->
            return resources.formatStringResource(ResourceRefs.amountFormat, amount.toString())
    }
}
