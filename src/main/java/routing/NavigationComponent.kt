package routing

/**
 * Marks a component that hosts a navigation area of its own (tabs, sheets, overlays).
 */
interface NavigationComponent
