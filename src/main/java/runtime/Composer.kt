package runtime

/** The Compose runtime's composer, under the shrunk name the compiled-form lambdas import. */
typealias Composer = androidx.compose.runtime.Composer
