/*
 * Supplies a value by reading k4_2.m, casting it to o4_2 and calling Y(), and hosts independent
 * static helpers: span checks, packed corner radii, ancestor hints for EditorInfo, identity
 * strings, hash-sorted HashedArraySet lookup, UiNode emission during composition, and structural
 * type equality. The two type helpers, areTypesEqual and areConstructorsEquivalent, call each
 * other to compare type arguments recursively.
 */
package app.core

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.Modifier
import checker.TypeCheckerContext
import checks.Requirements
import collection.HashedArraySet
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import common.ValueSupplier
import errors.ComposeErrors
import geometry.RoundedRect
import hashing.NodeHashes
import layout.DefaultMeasurePolicy
import runtime.NodeComposer
import runtime.NodeUpdater
import search.SortedInts
import typemodel.KotlinType
import typemodel.TypeMarker
import uinode.UiNode
import widget.HintProvider
import java.util.ConcurrentModificationException

class ComposeHelper : ValueSupplier {
    override fun get(): Any? =
        (k4_2.m.get() as o4_2).Y()

    companion object {
        @JvmField
        var instance: ComposeHelper? = null

        @JvmStatic
        fun toSpan(value: Int): Long {
            // Zero and negative spans are reported through Requirements.fail, and a valid span is
            // only widened, so 3 gives 3L.
            if (!(value > 0)) {
                Requirements.fail("The span value should be higher than 0")
            }
            return value.toLong()
        }

        @JvmStatic
        fun createRadii(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundedRect {
            // cornerRadius carries two float bit patterns: the high 32 bits hold the X radius and
            // the low 32 bits hold the Y radius.
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
            // Same radius packed for all four corners
            val radius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xFFFFFFFFL)
            return RoundedRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        @JvmStatic
        fun RoundedRect.isUniform(): Boolean {
            val topLeft = this.topLeft
            // Equal high and low words mean topLeft's X and Y radii have the same bits, for
            // example 0x40000000_40000000 for 2.0f on both axes. The other three corners must then
            // equal topLeft exactly. Raw bits are compared, so 0.0f and -0.0f count as different.
            return topLeft ushr 32 == topLeft and 0xFFFFFFFFL &&
                topLeft == topRight &&
                topLeft == bottomLeft &&
                topLeft == bottomRight
        }

        @JvmStatic
        fun setHintFromParent(ic: InputConnection?, outAttrs: EditorInfo, view: TextView) {
            // Takes the hint from the nearest ancestor that provides one.
            if (ic != null && outAttrs.hintText == null) {
                var parent = view.parent
                // The walk stops at the first parent that is not a View, such as the root of the
                // hierarchy. Only the nearest HintProvider is used, and hintText stays null if no
                // View ancestor is one.
                while (parent is View) {
                    if (parent is HintProvider) {
                        outAttrs.hintText = parent.getHint()
                        break
                    }
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun objectIdentity(value: Any): String {
            val clazz = value.javaClass
            val className = if (clazz.isAnonymousClass) clazz.name else clazz.simpleName
            // The identity hash is printed in lowercase hex, padded to at least seven digits, so
            // 0xabc gives "Foo@0000abc".
            return "$className@" + "%07x".format(System.identityHashCode(value))
        }

        // Both arrays are replaced with fresh ones of numKeys length, so earlier contents are
        // dropped, and numValidEntries is not touched here.
        @JvmStatic
        fun HashedArraySet.allocateArrays(numKeys: Int) {
            keys = IntArray(numKeys)
            values = arrayOfNulls<Any>(numKeys)
        }

        // A UiNode is created while the composer is inserting and the current one is reused
        // otherwise. The measure policy, local map and modifier are then applied to it, and
        // startReusableNode must stay paired with endReusableNode.
        @JvmStatic
        fun setModifier(composer: NodeComposer, value: Modifier) {
            val measurePolicy = DefaultMeasurePolicy
            val hash = composer.getCurrentCompositeKeyHash()
            val materialized = androidx.compose.ui.c_2.c(composer, value)
            val cld = composer.getCurrentCompositionLocalMap()
            val constructor = UiNode.Constructor

            if (composer.getApplier() == null) {
                ComposeErrors.reportMissingApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, cld, UiNode.SetCompositionLocalMap)
            NodeUpdater.set(composer, materialized, UiNode.SetModifier)
            val setCompositeKeyHash = UiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the value remembered in the slot
            // differs from it, and is skipped otherwise.
            if (composer.getInserting() || composer.rememberedValue() != hash) {
                NodeHashes.update(hash, composer, hash, setCompositeKeyHash)
            }
            composer.endReusableNode()
        }

        // Keys are sorted by hash and several entries may share one hash, so the binary search can
        // land anywhere in that run. The loops then scan forward and backward through the run,
        // comparing elements with equals. A miss returns the complement of the index just past the
        // run. For example, keys [3,5,5,7] with hash 5 and no equal value return inv(3) = -4, so
        // inserting at index 3 keeps the run contiguous.
        @JvmStatic
        fun HashedArraySet.findIndexOfValue(element: Any?, hash: Int): Int {
            val index = numValidEntries
            if (index == 0) return -1

            var found: Int
            try {
                found = SortedInts.binarySearch(keys, numValidEntries, hash)
                if (found < 0) {
                    return found
                }
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }

            if (element == values[found]) {
                return found
            }

            var low = found + 1
            while (low < index && keys[low] == hash) {
                if (element == values[low]) {
                    return low
                }
                low++
            }

            found--
            while (found >= 0 && keys[found] == hash) {
                if (element == values[found]) {
                    return found
                }
                found--
            }

            return low.inv()
        }

        // Constructors match when they are the same object, when both have class names whose types
        // compare equal, or when both are type parameters whose lower and upper bounds both
        // compare equal. Any mixed pairing gives false.
        @JvmStatic
        fun areConstructorsEquivalent(context: TypeCheckerContext, c1: TypeMarker, c2: TypeMarker): Boolean {
            if (c1 === c2) return true
            val classFqName1 = context.getClassFqName(c1)
            val classFqName2 = context.getClassFqName(c2)
            if (classFqName1 != null && classFqName2 != null) {
                return areTypesEqual(context, classFqName1, classFqName2)
            }
            val tp1 = context.getTypeParameterClassifier(c1)
            val tp2 = context.getTypeParameterClassifier(c2)
            if (tp1 != null && tp2 != null) {
                return areTypesEqual(context, context.lowerBound(tp1), context.lowerBound(tp2)) && areTypesEqual(context, context.upperBound(tp1), context.upperBound(tp2))
            }
            return false
        }

        // The cheap checks come first: argument count, nullability, alias presence, then the
        // constructors. Unless identicalArguments holds, each argument pair must agree on being a
        // star projection, then on variance, then on type through areConstructorsEquivalent. For
        // example, List<out A> against List<in A> fails on variance.
        @JvmStatic
        fun areTypesEqual(context: TypeCheckerContext, first: KotlinType, second: KotlinType): Boolean {
            if (context.argumentsCount(first) != context.argumentsCount(second) || context.isMarkedNullable(first) != context.isMarkedNullable(second)) return false
            if ((context.getTypeAlias(first) == null) != (context.getTypeAlias(second) == null)) return false

            if (!context.areEqualTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))) return false

            if (context.identicalArguments(first, second)) return true
            val argumentsCount = context.argumentsCount(first)
            for (index in 0 until argumentsCount) {
                val firstArgument = context.getArgument(first, index)
                val secondArgument = context.getArgument(second, index)
                if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) return false
                if (context.isStarProjection(firstArgument)) continue
                if (context.getVariance(firstArgument) != context.getVariance(secondArgument)) return false
                if (!areConstructorsEquivalent(context, context.getType(firstArgument), context.getType(secondArgument))) return false
            }

            return true
        }
    }
}
