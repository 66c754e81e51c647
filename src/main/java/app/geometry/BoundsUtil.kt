/*
 * Returns true for lists of fewer than two points; otherwise it compares total movement along two
 * packed axes. Each point's e().b() holds two 32-bit floats in one Long. Each consecutive pair
 * gives absolute differences, which are repacked the same way, folded with c_2.g, and the two
 * halves of the result compared.
 */
package app.geometry

import S0.t_2
import kotlin.math.abs
import s0.c_2

object BoundsUtil {

    // True for fewer than two points, or when the summed horizontal distance between
    // consecutive positions is larger than the summed vertical distance.
    @JvmStatic
    fun canReduceBounds(list: ArrayList<t_2>): Boolean
    {
        return if(list.size < 2)
        {
            true
        }
        else
        {
            val indices = list.indices
            // For two or more points this yields size minus one differences, so the reduce below
            // never sees an empty list.
            val m: List<c_2> = if(indices.last - indices.first < 1) {
                emptyList()
            } else {
                val result = ArrayList<c_2>()
                val iterator = indices.iterator()

                val mutableList = list

                var prev = mutableList[iterator.nextInt()]

                while(iterator.hasNext())
                {
                    val temp = mutableList[iterator.nextInt()]
                    // The upper 32 bits hold one float coordinate and the lower 32 bits the other;
                    // dx is the difference of the upper halves, dy of the lower.
                    val dx = abs(
                        Float.fromBits((prev.e().b() shr 32).toInt()) -
                            Float.fromBits((temp.e().b() shr 32).toInt())
                    )
                    val dy = abs(
                        Float.fromBits((prev.e().b() and 0xffffffffL).toInt()) -
                            Float.fromBits((temp.e().b() and 0xffffffffL).toInt())
                    )
                    result.add(
                        c_2(
                            (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        )
                    )
                    prev = temp
                }

                result
            }

            // Example with two points (0,0) and (3,1): m holds one entry packing 3 and 1, reduce
            // returns it unchanged, and 1 < 3 gives true.
            m.reduce { acc, next ->
                c_2(c_2.g(acc.a, next.a))
            }.a
                .let { sum ->
                    Float.fromBits((sum and 0xffffffffL).toInt()) < Float.fromBits((sum shr 32).toInt())
                }
        }
    }
}
