package ui.arch

/**
 * Supports UI concerns of the [SharedViewModel].
 */
interface UiEvent<VS>
