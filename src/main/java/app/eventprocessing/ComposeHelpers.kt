/*
 * Groups stateless helpers around a small Supplier. ComposeHelpers returns one of two backing
 * values chosen by kind. The companion builds four W.I_2 values, each from four inputs read off
 * S4.l_2.b.current or t0.r_2.f. It also pairs a serializer with a name, gathers package fragments,
 * wraps a d_2 receiver with an e5.a_2 built from shadow parameters, and binary-searches a sorted
 * offset table.
 */
package app.eventprocessing

import androidx.compose.runtime.Composable

import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.n5_2

import kotlinx.serialization.KSerializer

/**
 * Kind 0 reads n5_2.m and converts the result of c() to Int; every other kind, negative ones
 * included, reads D4_2.m instead.
 */
class ComposeHelpers(@JvmField val kind: Int) : Supplier {
    override fun getValue(): Any {
        return when (kind) {
            0 -> (n5_2.m.get() as l5_2).c().toInt()
            else -> (D4_2.m.get() as G4_2).a()
        }
    }
    companion object {
        @JvmStatic
        fun wrapSerializer(name: String, ser: KSerializer<*>): rg.N_2 {
            return rg.N_2(name, rg.O_2(ser))
        }

        @JvmStatic
        @Composable
        fun getContainerColors(): W.I_2 = W.J_2.a().a(
            (S4.l_2.b.current).n(),
            S4.l_2.b.current.g.value,
            S4.l_2.b.current.n(),
            S4.l_2.b.current.t())

        @JvmStatic
        @Composable
        fun getAltContainerColors(): W.I_2 = W.J_2.a().a(
            (S4.l_2.b.current).h(),
            (S4.l_2.b.current).t(),
            (S4.l_2.b.current).i(),
            (S4.l_2.b.current).t())

        @JvmStatic
        @Composable
        fun getOutlineColors(): W.I_2 = W.J_2.a().a(
            (S4.l_2.b.current).j(),
            (S4.l_2.b.current).w(),
            (S4.l_2.b.current).k(),
            (S4.l_2.b.current).w())

        /**
         * The first and third arguments are the fixed t0.r_2.f, so only the second and fourth
         * depend on S4.l_2.b.current.
         */
        @JvmStatic
        @Composable
        fun getDisabledColors(): W.I_2 = W.J_2.a().a(
            t0.r_2.f,
            (S4.l_2.b.current).l(),
            t0.r_2.f,
            (S4.l_2.b.current).m())

        /**
         * A Ke.J_2 answers through its own c(); any other receiver builds the full fragment list
         * just to test it for emptiness.
         */
        @JvmStatic
        fun Ke.H_2.isPackageEmpty(fqName: jf.c_2): Boolean =
            if (this is Ke.J_2) c(fqName) else getFragments(fqName).isEmpty()

        @JvmStatic
        fun Ke.H_2.getFragments(fqName: jf.c_2): ArrayList<Any?> {
            val out = ArrayList<Any?>()
            // Fragments are appended, so a caller-supplied list passed to addFragmentsTo keeps its
            // earlier contents ahead of the new ones.
            addFragmentsTo(fqName, out)
            return out
        }


        @JvmStatic
        fun Ke.H_2.addFragmentsTo(fqName: jf.c_2, out: ArrayList<Any?>) {
            if (this is Ke.J_2) b(fqName, out)
            else out.addAll(a(fqName))
        }

        @JvmStatic
        fun androidx.compose.ui.d_2.applyAdvancedShadow(
                color: Long,
                shape: M.f_2,
                xOffset: Float,
                blurRadius: Float,
                defaults: Int
            ): androidx.compose.ui.d_2 {
            // Bit 4 of defaults selects the default x offset; the y offset is always 0
            val x = if ((defaults and 4) != 0) 0f else xOffset
            val y = 0f
            // With defaults = 4, or any value with that bit set such as 5, x becomes 0f whatever
            // xOffset holds; with defaults = 0, x is xOffset. blurRadius passes through unchanged.
            return androidx.compose.ui.draw.a_2.a(this, e5.a_2(color, shape, x, y, blurRadius))
        }

        /** Binary search for offset + 1 in the directory q; returns the match or the insertion point. */
        @JvmStatic
        fun Kg.H_2.findLineIndex(offset: Int): Int {
            // The search range spans p.size entries while the compared values come from q, so q
            // needs at least that many entries, sorted ascending.
            val n = p.size
            var low = 0; var high = n - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                when {
                    q[mid] < offset + 1 -> low = mid + 1
                    q[mid] > offset + 1 -> high = mid - 1
                    else -> return if (mid < 0) mid.inv() else mid
                }
            }
            // Here low is the insertion point, so result is negative and its inv() gives low back;
            // for q = [1, 5, 9] and offset 6 the target 7 ends with low = 2, result = -3, and 2 is
            // returned.
            val result = -low - 1
            return if (result < 0) result.inv() else result
        }
    }
}
