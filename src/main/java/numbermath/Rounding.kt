/*
 * Rounds doubles to a number of decimals held in an inline wrapper.
 */
package numbermath

import kotlin.math.pow

/**
 * How many decimal places [round] keeps.
 */
@JvmInline
value class RoundingMode(val decimals: Int)

/**
 * Rounds to the places [mode] gives, ties to even as kotlin.math.round; RoundingMode(0) gives a whole
 * number.
 */
fun Double.round(mode: RoundingMode): Double {
    /**
     * Negative decimals give a factor below 1: RoundingMode(-1) turns 1234.0 into 123.4, rounds it
     * to 123.0, and divides back to 1230.0.
     */
    val factor = 10.0.pow(mode.decimals)
    return kotlin.math.round(this * factor) / factor
}
