package common

/** The flag helpers of the runtime, under the name the dashboard's event collector imports. */
internal typealias ComposerUtils = app.navigation.compose.ComposerUtils
