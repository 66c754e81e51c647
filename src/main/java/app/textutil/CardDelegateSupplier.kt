/*
 * Supplies values and instances by an integer kind, keeps a card view's background drawable and
 * padding in step with the view's settings, and offers static helpers for running a query, raising
 * SQL errors and searching index-sorted entries. The card code always reaches the background
 * through getCardBackground, so updateCardElevation needs a delegate that casts to CardView.a and
 * holds a CardBackground.
 */
package app.textutil

import android.database.SQLException
import androidx.cardview.widget.CardView
import app.eventprocessing.Supplier
import app.storage.Store
import app.collection.EntryArray
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import app.entries.IndexedEntry
import java.util.concurrent.ConcurrentHashMap
import app.card.CardBackground
import app.card.CardDelegateHost
import app.card.CardPaddingUtils

class CardDelegateSupplier(val kind: Int) : InstanceFactory, Supplier {
    override fun getValue(): Any {
        // Kind 1 returns the result of L() as it is; every other kind returns v() converted to
        // Int.
        return when (kind) {
            1 -> (k4_2.m.get() as o4_2).L()
            else -> (k4_2.m.get() as o4_2).v().toInt()
        }
    }

    fun updateCardElevation(delegate: CardDelegateHost, radius: Float) {
        val background = getCardBackground(delegate)
        val cardDelegate = delegate as CardView.a
        val view = cardDelegate.`this$0`
        val useCompatPadding = view.useCompatPadding
        val preventCornerOverlap = view.preventCornerOverlap
        // The background is changed only when the radius or either flag differs, so repeated calls
        // with the same values skip updateState and the redraw.
        val changed = radius != background.radius ||
                background.useCompatPadding != useCompatPadding ||
                background.preventCornerOverlap != preventCornerOverlap

        if (changed) {
            background.radius = radius
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateState(null)
            background.invalidateSelf()
        }
        // Without compat padding, zero is passed for all four values.
        if (!view.useCompatPadding) {
            cardDelegate.a(0, 0, 0, 0)
            return
        }
        val currentRadius = getCardBackground(delegate).radius
        val shadowSize = getCardBackground(delegate).shadowSize
        // Paddings are rounded up to whole numbers, so 3.2 becomes 4, and are passed in the order
        // horizontal, vertical, horizontal, vertical.
        val horizontal = Math.ceil(CardPaddingUtils.horizontalPadding(currentRadius, shadowSize, view.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(CardPaddingUtils.verticalPadding(currentRadius, shadowSize, view.preventCornerOverlap).toDouble()).toInt()
        cardDelegate.a(horizontal, vertical, horizontal, vertical)
    }

    companion object {
        @JvmStatic
        fun getCardBackground(delegate: CardDelegateHost): CardBackground {
            return (delegate as CardView.a).a as CardBackground
        }

        @JvmStatic
        fun Store.execSql(sql: String) {
            // The accessor is closed in finally, so it is released even if isEmpty throws; the
            // result of isEmpty is not used.
            val recordAccessor = open(sql)
            try {
                recordAccessor.isEmpty()
            } finally {
                recordAccessor.close()
            }
        }

        @JvmStatic
        fun throwSqlError(message: String, code: Int) {
            throw SQLException("Error code: $code, message: $message")
        }

        // Binary search over entries sorted by their index.
        @JvmStatic
        fun binarySearchKey(key: Int, array: EntryArray): Int {
            // Returns the position of an exact match, or a position whose index is below key while
            // the next one is above it; for example, indices 2, 5, 9 with key 6 return 1. An empty
            // array returns 0.
            var low = 0
            var high = array.size - 1

            while (low < high) {
                val mid = (high - low) / 2 + low
                val entries = array.entries
                val indexedEntry = entries[mid] as IndexedEntry
                val k = indexedEntry.index

                if (k == key) {
                    return mid
                }
                if (k >= key) {
                    high = mid - 1
                } else {
                    // Reading mid + 1 stays in range because low < high keeps mid below high.
                    val nextEntry = entries[mid + 1] as IndexedEntry
                    if (key < nextEntry.index) return mid
                    low = mid + 1
                }
            }

            return low
        }
    }

    override fun create(): Any {
        // Each call returns a new, empty map.
        return ConcurrentHashMap<Any, Any>()
    }
}
