/*
 * Exposes focus state through a hasFocus method and an isFocused property.
 */
package app.keyevent

import nodes.ComposeSpacerHost

public interface FocusStateProvider : ComposeSpacerHost {
    public fun hasFocus(): Boolean

    public val isFocused: Boolean
}
