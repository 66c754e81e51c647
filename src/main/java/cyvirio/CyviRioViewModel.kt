package cyvirio

/**
 * The name the network definitions build the send-credit screen's view model under (seven
 * dependencies); it is [lanneza.LanneZaViewModel].
 */
typealias CyviRioViewModel = lanneza.LanneZaViewModel
