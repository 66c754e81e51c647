package app.testtags

/** The test tags of the shared components, under the package some screens import them from. */
typealias TestTagRefs = testtags.TestTagRefs
