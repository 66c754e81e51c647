package formattedtext

/** The maintenance builder builds its texts through the shared text builder under this package. */
typealias TextBuilder = text.TextBuilder
