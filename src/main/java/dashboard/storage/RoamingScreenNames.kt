/*
 * Aliases the roaming UI's state and action handler types into this package.
 */
package dashboard.storage

/** The roaming screen's state and handler, under the names its content reads them by. */
typealias RoamingState = roamingui.RoamingState

typealias ActionHandler = roamingui.ActionHandler
