package components

/**
 * Marks a Decompose component that a screen host renders.
 */
interface ComponentInterface
