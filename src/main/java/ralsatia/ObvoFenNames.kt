/*
 * Aliases that give the security question sheet's state and event types the names its screen code
 * uses.
 */
package ralsatia

// The security question sheet names its state and events as below.

typealias ObvoFenViewState = BottomSheetObvoFenViewState

typealias ObvoFenEvent = ObvoFenComponentBase
