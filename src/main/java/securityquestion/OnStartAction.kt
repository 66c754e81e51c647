package securityquestion

/** The security question screen's start of loading, under the name the shared callbacks use. */
internal typealias OnStartAction = obvofen.ResetStateAction
