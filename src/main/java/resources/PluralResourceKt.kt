package resources

import text.PluralText

/**
 * Quantity chooses the plural form; args fill the placeholders.
 */
fun pluralResource(resource: PluralResourceId, quantity: Int, vararg args: Any) =
    PluralText(resource, quantity, args.asList())

/**
 * The same, for callers that start from the resource.
 */
fun PluralResourceId.format(quantity: Int, vararg args: Any) = PluralText(this, quantity, args.asList())
