package obbetra

/**
 * The name the charge log filter sheet gives the event type it lists and selects.
 */
typealias ObbeTraItem = ObbeTraEventType
