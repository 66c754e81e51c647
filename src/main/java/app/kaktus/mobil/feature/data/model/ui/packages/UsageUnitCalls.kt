/*
 * Function forms of UsageUnit's isUnlimited and amount properties, which return the values
 * unchanged.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit

// The package models read the unit's properties in getter-call form.

internal fun UsageUnit.isUnlimited(): Boolean = isUnlimited

internal fun UsageUnit.getAmount(): Long = amount
