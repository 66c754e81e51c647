package composeutils

/** The runtime's flag helpers, as the compiled restart lambdas outside the hosts call them. */
internal typealias ComposerUtils = app.navigation.compose.ComposerUtils
