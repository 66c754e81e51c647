/*
 * Defines the contract for an in-memory bitmap cache keyed by a string plus string extras, with
 * trimMemory driven by a memory level. Key is Parcelable, so it can be written to a Parcel and
 * read back, and Value pairs a Bitmap with arbitrary extras. Both compare by value over all their
 * fields, so a lookup matches only when the key string and every extra are equal.
 */
package app.imagecache

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

interface BitmapCache {
    fun trimMemory(level: Int)
    fun get(key: Key): Value?
    fun put(key: Key, value: Value)

    /**
     * Equality and the hash cover both key and extras, and map equality ignores entry order, so
     * two keys with the same extras inserted in different orders are equal and hash alike.
     */
    class Key(
        val key: String,
        val extras: Map<String, String>
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false

            if (key != other.key) return false
            if (extras != other.extras) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString(): String {
            return "Key(key=$key, extras=$extras)"
        }

        override fun describeContents(): Int {
            return 0
        }

        // Layout is the key string, the entry count, then each extra as a name and value pair. For
        // example, extras {"w"="100"} write key, 1, "w", "100", and createFromParcel must read in
        // exactly this order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            val extras = extras
            dest.writeInt(extras.size)
            for ((key, value) in extras.entries) {

                dest.writeString(key)
                dest.writeString(value)
            }
        }

        companion object {
            @Deprecated("Deprecated in Java")
            @JvmField
            val CREATOR: Parcelable.Creator<Key> = object : Parcelable.Creator<Key> {
                override fun createFromParcel(source: Parcel): Key {
                    // The non-null assertions hold for parcels made by writeToParcel, which writes
                    // only non-null strings; any other parcel would throw here.
                    val key = source.readString()!!
                    val extrasSize = source.readInt()
                    // The map is presized with the written count, and LinkedHashMap keeps the
                    // entries in the order they were read.
                    val extras = LinkedHashMap<String, String>(extrasSize)
                    for (i in 0 until extrasSize) {
                        val extraKey = source.readString()!!
                        val extraValue = source.readString()!!
                        extras[extraKey] = extraValue
                    }

                    return Key(key, extras)
                }

                override fun newArray(size: Int): Array<Key?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Value(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value) return false

            if (bitmap != other.bitmap) return false
            if (extras != other.extras) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bitmap.hashCode()
            result = 31 * result + extras.hashCode()
            return result
        }

        override fun toString(): String {
            return "Value(bitmap=$bitmap, extras=$extras)"
        }
    }
}
