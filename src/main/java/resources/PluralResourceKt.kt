package resources

import text.PluralText

/**
 * Quantity chooses the plural form; args fill the placeholders.
 */
fun pluralResource(resource: PluralResourceId, quantity: Int, vararg args: Any) =
    PluralText(resource, quantity, args.asList())
