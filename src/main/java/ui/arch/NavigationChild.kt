package ui.arch

/**
 * Marks the child instances that navigation stacks and slots hold; each destination's
 * [ViewModelFactory] creates one.
 */
interface NavigationChild
