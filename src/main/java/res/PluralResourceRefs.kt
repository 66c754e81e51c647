/*
 * Wraps the periodDays plural resource as a PluralResourceId for the billing period text.
 */
package res

import resources.PluralResourceId

/**
 * Plural resources the billing period reads; the quantity picks the form.
 */
object PluralResourceRefs {
    val periodDays: PluralResourceId = PluralResourceId(R.plurals.periodDays)
}
