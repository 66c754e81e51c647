/*
 * A UsageUnit with zero amount, empty text in every text field and no unlimited flag. It carries
 * no state, so all instances compare equal.
 */
package usage

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import text.TextBuilder
import text.TitleText

class NoopUsageUnit : UsageUnit() {

	override val amount: Long
		get() = 0

	override val limit: TitleText = TextBuilder.of("")

	override val used: TitleText = TextBuilder.of("")

	override val remaining: TitleText = TextBuilder.of("")

	override val label: TitleText = TextBuilder.of("")

	override val isUnlimited: Boolean
		get() = false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NoopUsageUnit) return false
		return true
	}

	/**
	 * The value is built from the hashes of 0L and two false values with factor 31. It is the same
	 * for every instance, which matches equals.
	 */
	override fun hashCode(): Int {
		var result = 0L.hashCode()
		result = result * 31 + false.hashCode()
		result = result * 31 + false.hashCode()
		return result
	}

	override fun toString() = "NoopUnit(amount=0, isUnlimited=false, isBlank=false)"
}
