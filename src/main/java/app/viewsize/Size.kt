package app.viewsize

/**
 * A width and a height, each given as a [Dimension].
 * [UNDEFINED] has both sides set to [Dimension.UndefinedDimension].
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * Shared instance for when neither side is known.
         */
        val UNDEFINED =
            Size(width = Dimension.UndefinedDimension, height = Dimension.UndefinedDimension)
    }
}
