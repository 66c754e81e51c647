/*
 * Fixed money amounts for preset and quick choices and their bounds, with named amounts picked by
 * index from the lists.
 */
package jalrorio

object JalroRioAmounts {
    val presetAmounts: List<Double> = listOf(100.0, 200.0, 300.0, 500.0)
    /**
     * Index 2 of the preset list, so 300.0.
     */
    val defaultAmount: Double = presetAmounts[2]
    val quickAmounts: List<Double> = listOf(10.0, 50.0, 100.0, 200.0)
    val lowAmount: Double = quickAmounts[1]
    val mediumAmount: Double = quickAmounts[1]
    val maxAmount: Double = 9999.0
    val minAmount: Double = 10.0
    /**
     * Index 3 of the quick list, so 200.0.
     */
    val highAmount: Double = quickAmounts[3]
}
