package app.viewsize

sealed class Dimension {

    /** The [Dimension] representing an unknown size. */
    object UndefinedDimension : Dimension() {

        override fun toString() = "Dimension.Undefined"
    }

    /** The [Dimension] representing a fixed size in pixels. */
    internal data class PixelDimension(
        /** The size in pixels. * */
        val pixels: Int,
    ) : Dimension() {

        init {
            // Zero and negative sizes are rejected. Callers must turn them into null or
            // UndefinedDimension first.
            require(pixels > 0) { "px must be > 0." }
        }

        override fun toString() = "$pixels"
    }
}
