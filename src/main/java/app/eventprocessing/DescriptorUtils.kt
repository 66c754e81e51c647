/*
 * Reshapes ig.q_2 trees and converts between class representations. normalize folds a list of
 * trees into one by merge, grafting each next tree under every leaf of the previous one, then runs
 * fixupRoot. fixupRoot joins runs of ig.i_2 elements, pushes ig.x_2 elements down to the leaves
 * and flattens children with no elements of their own. The rest maps primitive and boxed classes,
 * finds a property by name on an annotation class, and gathers override results into an ordered
 * set. A two-way Supplier sits alongside.
 */
package app.eventprocessing

import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t5

import java.lang.annotation.Annotation
import java.util.LinkedHashSet

class DescriptorUtils(@JvmField val kind: Int) : Supplier {
    override fun getValue(): Any {
        return when (kind) {
            // Kind 0 converts k4_2's k() to Int; any other kind returns t5's e().
            0 -> (k4_2.m.get() as o4_2).k().toInt()
            else -> (t5.m.get() as s5_2).e()
        }
    }
    companion object {
        @JvmStatic
        fun defaultScale(): j1.d_2 = j1.d_2(1f, 1f)

        @JvmStatic
        fun checkNoNulls(size: Int, array: Array<Any?>) {
            // Only the first size entries are checked; a size larger than the array throws
            // ArrayIndexOutOfBoundsException instead.
            for (i in 0 until size) {
                if (array[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /** Chains the structures one after another, from the last to the first, and simplifies the result. */
        @JvmStatic
        fun <T> List<ig.q_2<T>>.normalize(): ig.q_2<T> {
            // For [s1, s2] this computes s1.merge(s2.merge(empty)). An empty list yields fixupRoot
            // of an empty tree, which returns a root with no elements and one empty child.
            val root = foldRight(ig.q_2<T>(emptyList(), emptyList())) { structure, acc -> structure.merge(acc) }
            return root.fixupRoot(emptyList())
        }

        /** Appends [parentNode] after every leaf of this structure. */
        @JvmStatic
        fun <T> ig.q_2<T>.merge(parentNode: ig.q_2<T>): ig.q_2<T> =
            if (b.isEmpty()) {
                // A leaf takes parentNode's elements after its own and adopts parentNode's
                // children. For example, ([x], []) merged with ([y], [c]) gives ([x, y], [c]).
                ig.q_2(a + parentNode.a, parentNode.b)
            } else {
                // Inner nodes keep their elements and recurse, so parentNode is copied beneath
                // each leaf, not shared.
                ig.q_2<T>(
                    a,
                    b.map { child -> child.merge(parentNode) },
                )
            }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> ig.q_2<T>.fixupRoot(originalEmptyElements: List<ig.o_2<T>>): ig.q_2<T> {
            val reconsitutedElements = ArrayList<ig.o_2<T>>()
            // Copied so that adding this level's ig.x_2 elements never alters the caller's list.
            val inheritedMergedElements = originalEmptyElements.toMutableList()
            // Contents of consecutive i_2 elements, collected into a single i_2
            var mergedElements: MutableList<Any?>? = null

            for (element in a) {
                if (element is ig.i_2<*>) {
                    if (mergedElements != null) {
                        mergedElements.addAll(element.a)
                    } else {
                        mergedElements = element.a.toMutableList<Any?>()
                    }
                } else if (element is ig.x_2) {
                    // Handed down to the children instead of being kept here
                    inheritedMergedElements.add(element)
                } else {
                    // Any other element ends the current ig.i_2 run, which is flushed first so the
                    // original order is kept.
                    if (mergedElements != null) {
                        reconsitutedElements.add(ig.i_2(mergedElements) as ig.o_2<T>)
                        mergedElements = null
                    }
                    reconsitutedElements.add(element)
                }
            }


            val reconstituedChildren = ArrayList<ig.q_2<T>>()
            for (child in b) {
                // Each child receives the ig.x_2 elements collected here plus those inherited from
                // above.
                val simplifiedChild = child.fixupRoot(inheritedMergedElements)
                // A child without elements of its own is replaced by its children; a bare leaf is
                // kept as it is.
                val list = if (simplifiedChild.a.isEmpty()) {
                    simplifiedChild.b.ifEmpty {
                        listOf(simplifiedChild)
                    }
                } else {
                    listOf(simplifiedChild)
                }
                reconstituedChildren.addAll(list)
            }

            // With no children, the inherited ig.x_2 elements become a new leaf, so they always
            // end up in leaves and never at this level.
            val finalExpandedChildren = reconstituedChildren.ifEmpty{
                listOf(ig.q_2<T>(inheritedMergedElements, emptyList()))
            }

            if (mergedElements == null) return ig.q_2(reconsitutedElements, finalExpandedChildren)
            // A trailing ig.i_2 run is pushed into the children only if at least one child starts
            // with an ig.i_2; otherwise it stays at the end of this level.
            if (finalExpandedChildren.isNotEmpty() && finalExpandedChildren.any { it.a.firstOrNull() is ig.i_2<*> }) {
                val joinedReconstitutedChildren = finalExpandedChildren.map {
                    val first = it.a.firstOrNull()
                    if (first is ig.i_2<*>) {
                        // Join the collected elements with the child's leading i_2
                        ig.q_2<T>(
                            listOf(ig.i_2(mergedElements + first.a) as ig.o_2<T>) + it.a.drop(1),
                            it.b
                        )
                    } else {
                        // A child with no elements gets just the run; one starting with another
                        // element gets the run placed in front.
                        if (first == null) {
                            ig.q_2(listOf(ig.i_2(mergedElements) as ig.o_2<T>), it.b)
                        } else {
                            ig.q_2(listOf(ig.i_2(mergedElements) as ig.o_2<T>) +
                                it.a, it.b)
                        }
                    }
                }
                return ig.q_2(reconsitutedElements, joinedReconstitutedChildren)
            }
            // For a = [i_2([1]), i_2([2]), e, i_2([3])] with no children, the result is [i_2([1,
            // 2]), e, i_2([3])] over one empty leaf, because that leaf has no leading ig.i_2.
            reconsitutedElements.add(ig.i_2(mergedElements) as ig.o_2<T>)
            return ig.q_2(reconsitutedElements, finalExpandedChildren)
        }

        /**
         *  Returns the class of this annotation's type.
         */
        @JvmStatic
        fun Annotation.annotationKClass(): Be.d_2<*> = annotationType().toKotlinClass()

        @JvmStatic
        fun findPropertyByName(name: jf.f_2, annotationClass: Ke.e_2): Ke.e0_2? =
            annotationClass.k().singleOrNull()?.f()?.firstOrNull { it.name == name }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toJavaClass(kClass: Be.d_2<*>): Class<Any> = (kClass as kotlin.jvm.internal.d_2).j() as Class<Any>

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toBoxedClass(kClass: Be.d_2<*>): Class<Any> {
            val klass = (kClass as kotlin.jvm.internal.d_2).j()
            if (!klass.isPrimitive) {
                return klass as Class<Any>
            }
            // Primitive class names map to their wrappers, so int gives java.lang.Integer and void
            // gives java.lang.Void.
            return when (klass.getName()) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                else -> {
                    klass
                }
            } as Class<Any>
        }

        @JvmStatic
        fun toPrimitiveClass(kClass: Be.d_2<*>): Class<*>? {
            val klass = (kClass as kotlin.jvm.internal.d_2).j()
            if (klass.isPrimitive) {
                return klass
            }
            // This reverses toBoxedClass: java.lang.Integer gives int, while a non-wrapper such as
            // java.lang.String falls through to null.
            when (klass.name) {
                "java.lang.Boolean" -> return Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> return Byte::class.javaPrimitiveType
                "java.lang.Character" -> return Char::class.javaPrimitiveType
                "java.lang.Short" -> return Short::class.javaPrimitiveType
                "java.lang.Integer" -> return Int::class.javaPrimitiveType
                "java.lang.Float" -> return Float::class.javaPrimitiveType
                "java.lang.Double" -> return Double::class.javaPrimitiveType
                "java.lang.Long" -> return Long::class.javaPrimitiveType
                "java.lang.Void" -> return Void.TYPE
                else -> {
                }
            }
            return null
        }

        @JvmStatic
        fun Class<*>.toKotlinClass(): Be.d_2<*> = kotlin.jvm.internal.H_2.a.b(this)

        @JvmStatic
        fun collectNonStaticOverrides(
            name: jf.f_2,
            membersFromSupertypes: java.util.AbstractCollection<*>,
            membersFromCurrent: Collection<*>?,
            clazz: Ke.e_2,
            reportError: wf.p_2,
            overridingUtil: mf.l_2
        ): LinkedHashSet<Any?> =
            collectOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                clazz,
                reportError,
                overridingUtil,
                isStatic = false
            )

        @JvmStatic
        fun collectStaticOverrides(
            name: jf.f_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: java.util.AbstractCollection<*>?,
            clazz: Xe.e_2,
            reportError: Pe.h_2,
            overridingUtil: mf.l_2
        ): LinkedHashSet<Any?> =
            collectOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                clazz,
                reportError,
                overridingUtil,
                isStatic = true
            )


        @JvmStatic
        fun collectOverrides(
            name: jf.f_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>?,
            currentTypeContainer: Ke.e_2,
            reportError: wf.p_2,
            overridingUtil: mf.l_2,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            // The set starts empty and goes into Ue.a_2 along with reportError and isStatic.
            // Whatever is added during overridingUtil.h comes back in insertion order, with
            // duplicates dropped.
            val result = LinkedHashSet<Any?>()
            overridingUtil.h(
                name, membersFromSupertypes, membersFromCurrent, currentTypeContainer,
                Ue.a_2(reportError, result, isStatic)
            )
            return result
        }
    }
}
