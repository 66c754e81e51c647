/*
 * Builds an Android Bundle from key–value pairs, choosing the typed put method for each value by
 * its runtime type. Types a Bundle can't hold make it throw IllegalArgumentException. The first
 * matching branch wins, so narrower types are tested before the wider ones they also belong to:
 * Bundle comes before Parcelable, and arrays come before Serializable. Size and SizeF values are
 * stored through SizeBundles.
 */
package app.compat

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The Bundle is pre-sized to the number of pairs. A repeated key keeps only its last value,
 * because each put replaces the earlier entry.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {

    for (pair in pairs) {
        val key = pair.first
        when (val value = pair.second) {
            // A null value is stored as a null String, so the key is still present in the Bundle.
            null -> putString(key, null)

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // The runtime array class decides the branch, not its elements. arrayOf<Any>("x")
                // has component type Object and reaches the exception naming "java.lang.Object",
                // while an Array<String> goes to putStringArray.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable?>)
                    }
                    // String is tested before CharSequence because every String is also a
                    // CharSequence. This keeps a String[] stored as a string array rather than a
                    // CharSequence array.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String?>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence?>)
                    }
                    // Arrays of any other Serializable component type are stored whole as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType" +
                                " for key \"$key\""
                        )
                    }
                }
            }

            // Last resort; checked after Array<*> since arrays are Serializable too.
            is Serializable -> putSerializable(key, value)

            is IBinder -> putBinder(key, value)

            is Size -> SizeBundles.putSize(this, key, value)
            is SizeF -> SizeBundles.putSizeF(this, key, value)

            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\""
                )
            }
        }
    }
}
