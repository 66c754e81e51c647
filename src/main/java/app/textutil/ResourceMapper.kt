/*
 * Gathers small unrelated helpers: a multi-interface mapper, a state saver factory, typeface
 * creation, error-collecting task execution, a clickable-span check, a serialization lookup error
 * and file or cache wrappers. None of these share state, and none need to be called in any set
 * order. Only ResourceMapper keeps a value, its kind, which picks the supplier that get reads.
 */
package app.textutil

import android.content.Context
import android.graphics.Typeface
import app.eventprocessing.Supplier
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.D5_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import datastore.TaskCollector
import datastore.TaskRunner
import inmemorycache.CacheableResource
import kotlinx.serialization.SerializationException
import richtext.ClickableSpan
import richtext.SpanRanges
import richtext.TextBuilder
import saveable.SaveAdapter
import saveable.Savers
import saveable.StateSaver
import store.Store
import typeinfo.ClassInfo
import typography.FontSlant
import typography.Scope
import java.io.File
import java.util.TreeSet

/**
 * Implements several small interfaces; [kind] selects the value returned by [get].
 */
class ResourceMapper(val kind: Int) : MapStore, Supplier, Store {

    override fun putAll(map: Map<*, *>?) {}

    /**
     * Only kind 1 takes the first branch; every other value, including 0 or a negative one, reads
     * the second supplier.
     */
    override fun get(): Any? = when (kind) {
        1 -> (k4_2.m.get() as o4_2).C()
        else -> (A5_2.m.get() as D5_2).e()
    }

    override fun snapshot(): Map<*, *>? = null

    override fun clear() {}

    /**
     * Each call returns a new empty TreeSet with natural ordering, so elements added later must be
     * mutually comparable.
     */
    override fun create(): Any = TreeSet<Any?>()
}

fun createListSaver(restore: (Any?) -> Any?, save: (Any?, Any?) -> Any?): StateSaver<Any?, Any> {
    val saveAdapter = SaveAdapter(save)
    // The default saver is read, but its value is not used.
    Savers.DEFAULT
    return StateSaver<Any?, Any>(restore, saveAdapter)
}

fun createTypeface(
    familyName: String?,
    weight: Scope,
    style: FontSlant
): Typeface {
    // The shared default is returned only for slant 0, the default weight and a null or empty
    // family; for example, a null family with slant 1 falls through to the else branch and gets an
    // italic typeface.
    return if (style == FontSlant(0) && weight == Scope.DEFAULT && (familyName == null || familyName.length == 0)) {
        Typeface.DEFAULT
    } else {
        val baseTypeface =
            if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
        // Only slant 1 counts as italic; any other slant value renders upright.
        val isItalic = style == FontSlant(1)
        Typeface.create(baseTypeface, weight.weight, isItalic)
    }
}

/**
 * Lets [lifecycle] run a collector over this list, then runs every collected task,
 * rethrowing the first failure with later ones attached as suppressed.
 */
suspend fun List<*>.runAllCollectingErrors(lifecycle: TaskRunner) {
    val failures = mutableListOf<suspend () -> Unit>()
    // Tasks the collector appends to failures are run only after execute returns.
    lifecycle.execute(TaskCollector(this, failures, null))
    var thrown: Throwable? = null
    // Every task runs even after one throws; if the second and third fail, the second's exception
    // is thrown with the third's attached as suppressed.
    failures.forEach { task: suspend () -> Unit ->
        try {
            task()
        } catch (e: Throwable) {
            if (thrown == null) {
                thrown = e
            } else {
                thrown?.addSuppressed(e)
            }
        }
    }
    thrown?.let { throw it }
}

val TextBuilder.containsClickableSpan: Boolean
    get() {
        val string = text
        val length = string.length
        // A null span list counts as false; a span matches only if it is a ClickableSpan whose
        // range intersects 0 to the text length.
        return spanStyles?.any { item ->
            val v = item.value
            v is ClickableSpan && SpanRanges.intersects(0, length, item.start, item.end)
        } ?: false
    }

fun serializersModuleLookupError(baseClass: ClassInfo, subClassName: String?): Nothing {
    val scope = "in the polymorphic scope of '" + baseClass.displayName() + "'"
    throw SerializationException(
        when (subClassName) {
            null -> "Class discriminator was missing and no default serializers were registered $scope."
            else -> """Serializer for subclass '$subClassName' is not found $scope.
Check if class with serial name '$subClassName' exists and serializer is registered in a corresponding SerializersModule.
To be registered automatically, class '$subClassName' has to be '@Serializable', and the base class '${baseClass.displayName()}' has to be sealed and '@Serializable'."""
        }
    )
}

fun entry(value: Any?): CacheableResource<*> = CacheableResource<Any?>(5000L, value)

fun Context.datastoreFile(fileName: String): File {
    // The path resolves under the application context's files directory, so every Context of the
    // same app gets the same file.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
