/*
 * Wraps the amount and label plurals as PluralResourceId values for the usage unit texts.
 */
package resources

/**
 * Plural resources the usage units read; the quantity picks the form.
 */
object PluralResourceRefs {
    val amountPlurals: PluralResourceId = PluralResourceId(R.plurals.amountPlurals)
    val labelPlurals: PluralResourceId = PluralResourceId(R.plurals.labelPlurals)
}
