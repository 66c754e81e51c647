package persistence

/**
 * What the stores that keep raw file bytes (the FAQ pages) are built with; see [BaseFaqPersistence].
 */
class ByteEscaper
