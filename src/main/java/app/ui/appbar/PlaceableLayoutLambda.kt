/*
 * Holds measured placeables in five groups and, when invoked, passes each one with an x and a y to
 * I0.h0_2.a_2.e, in the order start, top, center, end, then baseline.
 */
package app.ui.appbar

class PlaceableLayoutLambda(
    val startPlaceables: ArrayList<I0.h0_2>,
    val topPlaceables: ArrayList<I0.h0_2>,
    val centerPlaceables: ArrayList<I0.h0_2>,
    val endPlaceables: ArrayList<I0.h0_2>,
    val baseline: W.o2_2?,
    val totalWidth: Int,
    val centerWidth: Int,
    val arrangement: E.y0_2,
    val measureScope: I0.t0_2,
    val totalHeight: Int,
    val centerHeight: Int,
    val bottomHeight: Int?,
    val baselinePlaceables: ArrayList<I0.h0_2>,
    val baselineHeight: Int?
) : (I0.h0_2.a_2) -> Unit {

    override fun invoke(scope: I0.h0_2.a_2) {
        for (placeable in startPlaceables) {
            I0.h0_2.a_2.e(scope, placeable, 0, 0)
        }
        for (placeable in topPlaceables) {
            I0.h0_2.a_2.e(scope, placeable, 0, 0)
        }
        for (placeable in centerPlaceables) {
            // The center group's x is half the spare width plus arrangement.a's result: totalWidth
            // 400 and centerWidth 200 give 100 before that addition.
            I0.h0_2.a_2.e(scope, placeable,
                ((totalWidth - centerWidth) / 2) + arrangement.a(measureScope, measureScope.layoutDirection),
                totalHeight - centerHeight)
        }
        for (placeable in endPlaceables) {
            // When bottomHeight is null it counts as 0, so end placeables then get y equal to
            // totalHeight.
            I0.h0_2.a_2.e(scope, placeable, 0, totalHeight - (bottomHeight ?: 0))
        }
        baseline?.let {
            for (placeable in baselinePlaceables) {
                // baselineHeight must be non-null whenever baseline is set and baselinePlaceables
                // is non-empty, or !! throws.
                val totalCenterHeight = totalHeight - baselineHeight!!

                I0.h0_2.a_2.e(scope, placeable, it.a, totalCenterHeight)
            }
        }
    }
}
