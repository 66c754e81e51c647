package f9

/** The shared test tags, under the name the tariff warning screen imports them by. */
typealias CommonStrings = tags.TestTags
