package testtags

/** The shared test tags, under the package some screens import them from. */
typealias TestTags = tags.TestTags
