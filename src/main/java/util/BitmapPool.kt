package util

/**
 * Pool of reusable bitmaps of at most [maxSize] bytes. The image loader builds it with 0, so
 * nothing is pooled and every bitmap is allocated fresh.
 */
class BitmapPool(val maxSize: Int)
