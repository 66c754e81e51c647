package resources

/** [text.TextBuilder] under the package the order summary's content imports it from. */
typealias TextBuilder = text.TextBuilder
