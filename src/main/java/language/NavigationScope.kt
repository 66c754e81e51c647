/*
 * A single-value enum: DEFAULT is the only state it can hold.
 */
package language

/**
 * State of the language screen: it holds nothing but this default value and only navigates back.
 */
enum class NavigationScope {
    DEFAULT,
}
