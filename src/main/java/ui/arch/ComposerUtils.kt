package ui.arch

/** The runtime's flag helpers that compiled restart lambdas call. */
internal typealias ComposerUtils = app.navigation.compose.ComposerUtils
